/*
 * Shows "system02" or "system03" notices that are requested in pages through d.loadNotices, not
 * read from a conversation. a() picks the title and adapter for the id and closes the screen for
 * any other id. It also wires pull-to-refresh to reload page 1 and load-more to request the next
 * page, then starts a refresh. g() observes d.giftNotices only to stop both refresh indicators
 * when a result arrives; both observers are bound to this activity's lifecycle.
 */
package live.dimo.iDimo.ui.message

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jess.arms.base.BaseActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.schedulers.Schedulers
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.common.showToastLong
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.CommonSmartRecyclerBinding
import live.dimo.iDimo.entity.user.AppUserInfo
import live.dimo.iDimo.ui.message.vm.OfficialNoticeViewModel
import io.reactivex.Observable
import notice.SystemNoticeAdapter02
import notice.SystemNoticeAdapter03
import com.gyf.immersionbar.ImmersionBar

class NoticeApiActivity : BaseActivity<CommonSmartRecyclerBinding, OfficialNoticeViewModel>() {
    var targetId: String? = ""

    /**
     * Lazy delegates: only the adapter matching targetId is ever accessed, so only that one is
     * created.
     */
    val system02AdapterLazy = lazy { SystemNoticeAdapter02() }
    val system02Adapter: SystemNoticeAdapter02 by system02AdapterLazy

    val system03AdapterLazy = lazy { SystemNoticeAdapter03() }
    val system03Adapter: SystemNoticeAdapter03 by system03AdapterLazy

    /**
     * Starts at 0, but autoRefresh runs onRefresh, which sets it to 1; each load-more increments
     * first, so requests go 1, 2, 3.
     */
    var pageIndex = 0

    override fun a() {
        c.layoutTitle.root.visibility = View.VISIBLE
        c.refreshLayout.setBackgroundColor(Color.parseColor("#F7F8F9"))

        ImmersionBar.with(this@NoticeApiActivity)
            .run { statusBarDarkFont((true)); titleBar((this@NoticeApiActivity.c.layoutTitle.root)); init() }

        intent?.let { targetId = it.getStringExtra("targetId") }

        // Runs only when user info is present; it emits that object once on the io scheduler, and
        // the resulting Disposable is passed to d.e.
        UserDataCenter.getAppUserInfo()?.let { appUserInfo ->
            val scheduler = Schedulers.io()
            d.e(
                Observable.create<AppUserInfo> { emitter -> emitter.onNext(appUserInfo) }
                    .subscribeOn(scheduler)
                    .observeOn(scheduler)
                    .subscribe { }
            )
        }

        when (targetId) {
            "system02" -> {
                c.layoutTitle.commonTitle.text = resources.getString(R.string.user_my_kingdom)
                system02Adapter.itemClickListener = { }
                c.rcyView.adapter = system02Adapter
            }
            "system03" -> {
                c.layoutTitle.commonTitle.text = resources.getString(R.string.official_earn_gold_gift)
                system03Adapter.itemClickListener = { }
                c.rcyView.adapter = system03Adapter
            }

            else -> {
                // Any other id, including a missing extra, shows a toast by resource id and closes
                // the screen.
                showToastLong(2131820650)
                finish()
            }
        }

        // Recycler setup
        c.rcyView.run {
            layoutManager = LinearLayoutManager(context)
        }

        // 下拉刷新
        val refreshLayout = c.refreshLayout
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageIndex++
                d.loadNotices(pageIndex, targetId ?: "")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                d.loadNotices(pageIndex, targetId ?: "")
            }
        })
        // Fires onRefresh, so page 1 loads without a user gesture.
        refreshLayout.autoRefresh()
    }

    override fun g() {
        // observe(this) ties both observers to this activity's lifecycle, so no manual removal is
        // needed here.
        d.systemNotices.observe(this) { }

        // One observer serves both refresh and load-more, so it finishes both indicators because
        // either may be running.
        d.giftNotices.observe(this) {
            c.refreshLayout.finishRefresh()
            c.refreshLayout.finishLoadMore()
        }
    }

    @OnViewClick(
        R.id.ic_back
    )
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.ic_back -> {
                finish()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
