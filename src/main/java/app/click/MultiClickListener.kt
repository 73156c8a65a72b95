/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The integer kind
 * picks a branch, and target and arg are cast inside that branch to whatever objects it needs. The
 * branches cover grade-level pages, a record filter bar, a log dialog, a rocket draw, a one-click
 * greeting, a host-task callback, music confirmation, a user-card seat action, a reflective call,
 * ranking range toggles and a carousel scroll. Several branches make the clicked control
 * unclickable and then start an RxJava request scheduled from IO to the main thread, passing that
 * control to the result and error callbacks. The casts are unchecked, so a target or arg of the
 * wrong type for a kind throws ClassCastException at click time.
 */
package app.click

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.chatroom2.DownloadResultCallback
import app.chatroom2.MusicHandler
import app.chatroom2.MusicResultCallback
import app.chatroom2.MusicSubscriber
import app.chatroom2.RoomMusicFragment
import app.chatroom2.RoomMusicListFragment
import app.chatroom3.FloatOverlayController
import app.chatroom3.IndexedConsumer
import app.dialog.HostTaskDialog
import app.dialog.ListHost
import app.dialog.RoomMusicDialog
import app.dialog.RoomUserCardDialog
import app.kingdom.InvitationFragment
import app.dialog.ResultConsumer as RxConsumer
import nk.ResultCallbackHandler
import com.youth.banner.adapter.BannerAdapter
import qj.SubscribeConsumer
import loading.DialogHolder
import dispatch.DispatchLambda
import grade.GradePageEvent
import homepage.RankListFragment
import utils.ActivityUtils
import lambdas.ViewActionCallback
import live.dimo.iDimo.R
import live.dimo.iDimo.api.network.UserApi
import live.dimo.iDimo.app.socket.PrintLog
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.view.ViewUtils
import live.dimo.iDimo.databinding.ActivityRankListBaseBinding
import live.dimo.iDimo.databinding.ActivityRankListKingBinding
import live.dimo.iDimo.databinding.DialogFirstChatBinding
import live.dimo.iDimo.databinding.IncludeBtnTwoBinding
import live.dimo.iDimo.databinding.ItemInvitation2Binding
import live.dimo.iDimo.entity.chatroom.RoomUserRelation
import live.dimo.iDimo.entity.my.KVMap
import live.dimo.iDimo.entity.my.RecordCategory
import live.dimo.iDimo.entity.my.RecordReq
import live.dimo.iDimo.entity.rank.RankItem
import live.dimo.iDimo.entity.rocket.RoomRocketInfo
import live.dimo.iDimo.ui.chatroom.vm.RoomMusicViewModel
import live.dimo.iDimo.ui.homepage.RankListBaseActivity
import live.dimo.iDimo.ui.kd.KingRankActivity
import format.NumberFormatUtils
import androidx.core.content.res.ResourcesCompat
import app.record.ButtonBarHolder
import rocket.RocketDrawErrorHandler
import io.reactivex.Observable
import strings.StringResUtils
import java.lang.reflect.Method

/**
 * Shared click listener; [kind] selects which handler runs for the given [target] and [arg].
 */
class MultiClickListener(
    val kind: Int,
    val target: Any,
    val arg: Any
) : View.OnClickListener {

    /**
     * Builds a kind 7 listener with the text view as target and the dialog as arg, matching the
     * casts in branch 7.
     */
    constructor(dialog: HostTaskDialog, textView: TextView) : this(7, textView, dialog)

    override fun onClick(view: View) {
        // Dispatches on kind; every value without its own branch, including 5, falls to the else
        // branch, which expects an ImageView and a KingRankActivity.
        when (kind) {
            0 -> {
                // The parent id comes from the text view's tag; a missing or non-Int tag ends the
                // click silently.
                val parentId = (target as TextView).tag as? Int ?: return
                // An id absent from parentMap also ends the click; otherwise the listener receives
                // a GradePageEvent built from 2, the id and that parent's pageNo.
                val parent = (arg as KingdomGradeLevelOneAdapter).parentMap[parentId] ?: return
                (arg as KingdomGradeLevelOneAdapter).listener?.invoke(GradePageEvent(2, parentId, parent.pageNo))
            }

            1 -> {
                val parentId = (target as TextView).tag as? Int ?: return
                // Same tag and map lookup as branch 0, but the found entry only acts as a guard
                // here, and the listener is called with null and the id.
                val parent = (arg as KingdomGradeLevelTwoAdapter).parentMap[parentId] ?: return
                (arg as KingdomGradeLevelTwoAdapter).listener?.invoke(null, parentId)
            }

            2 -> {
                val holder = target as ButtonBarHolder
                ActivityUtils.hideKeyboard(holder.context)
                // Only the cancel button resets the form: it selects the first tab, restores both
                // time labels, sets their tags to empty strings and clears the search text. Any
                // other button keeps the current inputs, and a search follows either way.
                if (view.id == (arg as IncludeBtnTwoBinding).tvCancel.id) {
                    holder.setSelectedTab(holder.getTabs().firstOrNull())
                    holder.binding().tvStartTime.setText(2131821842)
                    holder.binding().tvEndTime.setText(2131820916)
                    holder.binding().tvStartTime.setTag("")
                    holder.binding().tvEndTime.setTag("")
                    holder.binding().editSearch.setText(null)
                }

                val req = RecordReq()
                // A category of any other type leaves req.category at the value RecordReq starts
                // with.
                when (val category = holder.currentCategory()) {
                    is RecordCategory -> req.category = category.dataValue
                    is KVMap -> req.category = category.key
                }

                // Tags carry the chosen times, not the shown text; after a cancel they hold empty
                // strings, which are still copied into the request.
                holder.binding().tvStartTime.tag?.let { req.startTime = it as String }
                holder.binding().tvEndTime.tag?.let { req.endTime = it as String }
                // The user filter applies only while its row is visible; the trimmed input goes
                // through digitsOnly, and a null or empty result adds no user code.
                if (holder.binding().llSearchUser.visibility == View.VISIBLE) {
                    val query = NumberFormatUtils.digitsOnly(
                        holder.binding().editSearch.text?.toString()?.trim()
                    )
                    if (!query.isNullOrEmpty()) req.userCode = StringResUtils.toUserCode(query)
                }
                // The summary label shows the category name, either from a string resource or from
                // the KVMap value.
                when (val category = holder.currentCategory()) {
                    is RecordCategory -> holder.binding().tvAll.setText(StringResUtils.getString(category.strResId))
                    is KVMap -> holder.binding().tvAll.text = category.value
                }

                // onSearch gets the built request; if it is null, no search runs, but the styling
                // below is still applied.
                holder.onSearch?.invoke(req)
                val resource = holder.context.resources
                // The filter icon and text colour use one resource pair when the category equals
                // ALL's dataValue and another pair otherwise.
                val drawableRes =
                    if (req.category == RecordCategory.ALL.dataValue) 2131231238 else 2131231239
                val drawable = ResourcesCompat.getDrawable(resource, drawableRes, null)
                val color = ResourcesCompat.getColor(
                    holder.context.resources,
                    if (req.category == RecordCategory.ALL.dataValue) 2131099729 else 2131099717, null
                )
                holder.binding().tvFilter.setTextColor(color)
                holder.binding().tvFilter.setCompoundDrawablesValue(null, null, drawable, null, false)
                // The panel is collapsed only if it is expanded, so a collapsed panel is left
                // alone.
                if (holder.binding().expandableLayout.isExpanded) {
                    holder.collapse()
                }
                return
            }

            3 -> {
                PrintLog.showLogDialog(
                    target as PrintLog, arg as Activity, view
                )
            }

            4 -> {
                // Nothing happens without a view model or a rocket id.
                val viewModel = (target as FloatOverlayController).viewModel ?: return
                val rocketId = (arg as RoomRocketInfo).id ?: return
                val callback = ViewActionCallback(2, view)
                // The button is made unclickable before the draw request, so more taps cannot
                // start another request while this one is pending. The success consumer wraps a
                // DispatchLambda that holds the view, the error consumer wraps a
                // RocketDrawErrorHandler, and the subscription is passed to viewModel.e.
                view?.isClickable = false
                viewModel.e(viewModel.seatApi.value.draw(rocketId).compose(RxUtils.rxSchedulerIoToMain()).subscribe(IndexedConsumer(
                        27, DispatchLambda(27, callback, view)
                    ), IndexedConsumer(28, RocketDrawErrorHandler(viewModel, view, 2)))
                )
            }

            6 -> {
                val helper = target as ListHost
                // An empty user list ends the click before the button is disabled.
                if (helper.userHolder.users.isEmpty()) return
                val binding = arg as DialogFirstChatBinding
                binding.tvSayHi.isClickable = false
                val userIds = ArrayList<Int>()
                // Users without a userCode are skipped; a non-numeric code makes toInt throw
                // NumberFormatException.
                helper.userHolder.users.forEach { user ->
                    user.userCode?.let { userCode -> userIds.add(userCode.toInt()) }
                }
                // The listener receives the ids before the request is sent.
                helper.messageListener?.invoke(userIds)
                val subject = UserApi()
                // The subscription is stored on the helper. Success goes to a handler built with
                // the helper and binding, and errors go to one built with the binding and this
                // UserApi instance.
                helper.subscription = subject.recommendOneClickSend(userIds).compose(RxUtils.rxSchedulerIoToMain())
                    .subscribe(
                        SubscribeConsumer(
                            20, ResultCallbackHandler(8, helper, binding)
                        ),
                        SubscribeConsumer(21, ResultCallbackHandler(9, binding, subject))
                    )
            }

            7 -> {
                val dialog = arg as HostTaskDialog
                (dialog.clickCallback as Function2<HostTaskDialog, TextView, Unit>?)?.invoke(
                    dialog, target as TextView
                )
            }

            8 -> {
                val dialog = target as RoomMusicDialog
                // The action depends on the page the view pager currently shows; a page of neither
                // fragment type makes the click do nothing.
                val fragment = dialog.fragments[dialog.binding.viewPager.currentItem]
                val binding = arg as IncludeBtnTwoBinding
                if (fragment is RoomMusicListFragment) {
                    // Confirm is disabled and a loading dialog shown, then an observable backed by
                    // MusicHandler runs. Its subscription is kept on the playlist fragment, and
                    // both outcomes go to DownloadResultCallback, with 0 passed for success and 1
                    // for error.
                    val playlist = fragment
                    val confirmButton = binding.tvConfirm
                    confirmButton.isClickable = false
                    DialogHolder.showLoading()
                    playlist.subscription = Observable.create(MusicHandler(playlist, 1))
                        .compose(RxUtils.rxSchedulerIoToMain()).subscribe(
                            RxConsumer(
                                DownloadResultCallback(
                                    confirmButton, playlist, 0
                                ), 9
                            ), RxConsumer(
                                DownloadResultCallback(
                                    confirmButton, playlist, 1
                                ), 10
                            )
                        )
                } else if (fragment is RoomMusicFragment) {
                    // Same pattern for the other page type: MusicSubscriber feeds the observable,
                    // MusicResultCallback handles both outcomes, and the subscription is passed to
                    // the view model's e.
                    val musicFragment = fragment
                    val confirmButton = binding.tvConfirm
                    confirmButton.isClickable = false
                    DialogHolder.showLoading()
                    (musicFragment.viewModel as RoomMusicViewModel).e(
                        Observable.create(
                            MusicSubscriber(musicFragment)
                        ).compose(RxUtils.rxSchedulerIoToMain()).subscribe(
                                RxConsumer(
                                    MusicResultCallback(
                                        confirmButton, musicFragment, 0
                                    ), 12
                                ), RxConsumer(
                                    MusicResultCallback(
                                        confirmButton, musicFragment, 1
                                    ), 13
                                )
                            )
                    )
                }
            }

            9 -> {
                val dialog = target as RoomUserCardDialog
                // seatAction receives the clicked view and the relation; the dialog is dismissed
                // afterwards even when seatAction is null.
                dialog.seatAction?.invoke(
                    view,
                    arg as RoomUserRelation
                )
                dialog.dismiss()
            }

            10 -> {
                (target as Method).invoke(
                    arg, view
                )
            }

            11 -> {
                val defaultType = RankListBaseActivity.DEFAULT_PAGE_TYPE
                // When checkLogin returns true, the click ends before any state changes.
                if (DialogHolder.checkLogin()) return

                val imageView = target as ImageView
                // The image view's tag holds the toggle state: null means off, so this click turns
                // it on and stores true, while a non-null tag turns it off and clears the tag. For
                // example, the first click shows the top background and sets rangeType 2, and the
                // second click hides it and sets 1.
                val isSelected = imageView.tag == null
                imageView.setImageResource(if (isSelected) 2131231398 else 2131231397)
                val activity = arg as RankListBaseActivity
                (activity.binding as ActivityRankListBaseBinding).ivTopBg.visibility =
                    if (isSelected) View.VISIBLE else View.GONE
                imageView.tag = if (isSelected) true else null
                // The top list is emptied and its range switch updated before the pages reload.
                activity.topRankAdapter.setItems(null)
                activity.topRankAdapter.rangeSwitchOn = isSelected
                activity.myRankAdapter
                val rankItem = RankItem()
                // A fresh RankItem filled by setMyInfo replaces the own-rank row that is shown.
                rankItem.setMyInfo()
                activity.showMyRank(rankItem)
                // Each RankListFragment page gets the new range type and reloads; other fragment
                // types are skipped.
                activity.fragments.forEach { fragment ->
                    if (fragment is RankListFragment) {
                        fragment.listReq.rangeType = if (isSelected) 2 else 1
                        fragment.reloadList()
                    }
                }
            }

            12 -> {
                val fragment = target as InvitationFragment
                // With two or fewer items there is nothing to scroll through.
                if (fragment.itemList.data.size <= 2) return

                val binding = arg as ItemInvitation2Binding
                val layoutManager =
                    binding.rcyViewGm.layoutManager as LinearLayoutManager
                // The target starts at the first fully visible item; the right arrow moves it back
                // 2, the left arrow forward 3, and the result is clamped to 0..size-1. With 10
                // items and position 1, right gives -1, which clamps to 0, and left gives 4. If no
                // item is fully visible the call returns -1, so left lands on 2.
                var currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                if (view.id == R.id.iv_arrow_right) currentPosition -= 2
                currentPosition = Math.max(
                    if (view.id == R.id.iv_arrow_left) currentPosition + 3 else currentPosition, 0
                )
                currentPosition =
                    Math.min(currentPosition, fragment.itemList.data.size - 1)
                binding.rcyViewGm.smoothScrollToPosition(currentPosition)
            }

            else -> {
                // Same toggle as branch 11, applied to the king ranking screen through its own
                // adapter and binding.
                val defaultType = KingRankActivity.DEFAULT_PAGE_TYPE
                if (DialogHolder.checkLogin()) return

                val imageView = target as ImageView
                val isSelected = imageView.tag == null
                imageView.setImageResource(if (isSelected) 2131231398 else 2131231397)
                val activity = arg as KingRankActivity
                (activity.binding as ActivityRankListKingBinding).ivTopBg.visibility =
                    if (isSelected) View.VISIBLE else View.GONE
                imageView.tag = if (isSelected) true else null
                activity.adapter.setItems(null)
                activity.adapter.rangeSwitchOn = isSelected
                activity.myRankAdapter.value
                val rankItem = RankItem()
                rankItem.setMyInfo()
                activity.showMyRank(rankItem)
                activity.fragments.forEach { fragment ->
                    if (fragment is RankListFragment) {
                        fragment.listReq.rangeType = if (isSelected) 2 else 1
                        fragment.reloadList()
                    }
                }
            }
        }
    }
}
