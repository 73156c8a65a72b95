package handler

import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableSource
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import app.callbacks.CpRankFragment
import app.click.FeatureAccess
import app.dialog.RichDescDialog
import live.dimo.iDimo.entity.kingdom.GradeItem
import live.dimo.iDimo.entity.common.Country
import live.dimo.iDimo.entity.cp.CpRankVO
import live.dimo.iDimo.entity.rich.RichPower
import live.dimo.iDimo.ui.me.LevelVIPActivity
import live.dimo.iDimo.ui.circles.UserDetailActivity
import live.dimo.iDimo.entity.user.AppUserInfoDetail
import live.dimo.iDimo.ui.main.RegisterInfoActivity
import live.dimo.iDimo.ui.main.UserAreaActivity
import live.dimo.iDimo.ui.main.WebViewActivity
import live.dimo.iDimo.ui.main.vm.UserAreaViewModel
import loading.DialogHolder
import org.litepal.LitePal

/**
 * Shared handler object; [kind] picks the step and [owner] is the screen or view model it serves.
 * Kind 14: a tapped row of UserAreaActivity's area list (26: of CpRankFragment's CP ranking, 27: of a KingdomPageFragment's members, 28: of LevelVIPActivity's privileges); kind 15: WebViewActivity's pull to
 * refresh; kind 22: UserAreaViewModel's area selection answered from its cached response.
 * Kinds 16 and 17: Play's update info handed to MainActivity's update callback ([owner]); kinds 19
 * and 20: a step of MainViewModel's popup requests, done by the function object [owner].
 * RegisterInfoActivity: kind 12 looks up the Country of the user detail's country code, kind 13
 * is the birthday picker's answer, kind 21 ends an avatar upload (the avatar view is clickable
 * again and the loading dialog goes).
 */
class ItemClickHandler(private val owner: Any, private val kind: Int) :
    OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, ObservableOnSubscribe<Any>,
    OnSuccessListener<Any>, Function<Any, ObservableSource<Any>>, DatePickerDialog.OnDateSetListener,
    Action {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            14 -> (owner as UserAreaActivity).adapter.onSelect?.invoke(position)
            // a row of CpRankFragment's CP ranking: the profile of the pair's first user
            // a member row of a KingdomPageFragment: that member's profile
            27 -> FeatureAccess.handleItemClick(view.context, (adapter.data[position] as GradeItem).userCode)
            // a privilege of LevelVIPActivity's grid: its description dialog
            28 -> RichDescDialog(adapter.data[position] as RichPower, owner as LevelVIPActivity).show()
            26 -> (adapter.data[position] as CpRankVO).fromUser?.userCode?.let {
                UserDetailActivity.openPage((owner as CpRankFragment).requireActivity(), null, it)
            }
            else -> throw IllegalArgumentException("ItemClickHandler kind $kind")
        }
    }

    override fun onRefresh() {
        when (kind) {
            15 -> (owner as WebViewActivity).reloadPage()
            else -> throw IllegalArgumentException("ItemClickHandler kind $kind")
        }
    }

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (kind) {
            12 -> {
                val code = (owner as AppUserInfoDetail).countryCode
                if (!code.isNullOrEmpty()) {
                    LitePal.where("code = ?", code).find(Country::class.java).firstOrNull()?.let { emitter.onNext(it) }
                }
                emitter.onComplete()
            }
            22 -> {
                val cached = (owner as UserAreaViewModel).cachedResponse
                if (cached != null) emitter.onNext(cached)
                emitter.onComplete()
            }
            else -> throw IllegalArgumentException("ItemClickHandler kind $kind")
        }
    }

    override fun onSuccess(value: Any) {
        when (kind) {
            16, 17 -> @Suppress("UNCHECKED_CAST") (owner as (Any) -> Any?).invoke(value)
            else -> throw IllegalArgumentException("ItemClickHandler kind $kind")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): ObservableSource<Any> = when (kind) {
        19, 20 -> (owner as (Any?) -> Any?).invoke(value) as ObservableSource<Any>
        else -> throw IllegalArgumentException("ItemClickHandler kind $kind")
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        when (kind) {
            13 -> (owner as RegisterInfoActivity).onBirthdaySelected(year, month, dayOfMonth)
            else -> throw IllegalArgumentException("ItemClickHandler kind $kind")
        }
    }

    override fun run() {
        when (kind) {
            21 -> {
                (owner as View).isClickable = true
                DialogHolder.reset()
            }
            else -> throw IllegalArgumentException("ItemClickHandler kind $kind")
        }
    }
}
