/*
 * Acts as a single callback object that routes its one argument to one of thirteen handlers chosen
 * by caseId, covering network replies, dialog choices and timer ends. A caller builds it with a
 * case number and two captured objects, `first` and `second`, and later something invokes it with
 * `p1`. Each case casts `first`, `second` and `p1` to the types it expects. Case 6 builds a new
 * instance with case 7 and schedules it on a timer, so the egg draw finishes in two steps. Unknown
 * case numbers return Unit and do nothing.
 */
package nk

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import com.luck.picture.lib.entity.LocalMedia
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import live.dimo.iDimo.api.network.UserApi
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.app.service.TaskService
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.common.showToastLong
import live.dimo.iDimo.databinding.DialogFirstChatBinding
import live.dimo.iDimo.databinding.DialogPkSelBinding
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.chatroom.JoinRoomMsg
import live.dimo.iDimo.entity.circles.UserSharingListInfoResp
import live.dimo.iDimo.entity.home.ListRoomBase
import live.dimo.iDimo.entity.prize.DrawResp
import live.dimo.iDimo.ui.base.ReportType
import live.dimo.iDimo.ui.circles.CirclesDetailActivity
import live.dimo.iDimo.ui.circles.vm.PublishNewsViewModel
import live.dimo.iDimo.ui.message.vm.MainMessageViewModel
import okhttp3.ResponseBody
import app.dialog.ListPanel
import app.dialog.PrizeResultDialog2
import app.dialog.CountdownDialog
import app.dialog.PrizeDialog
import app.dialog.DialogItem
import app.dialog.EggDialog
import app.dialog.ListHost
import app.dialog.LoadingDialog
import app.dialog.PrizeDrawCallback
import stack.ActivityStack
import strings.StringResUtils
import report.ReportHelper
import loading.DialogHolder
import app.image.ImageLoader
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import qj.SubscribeConsumer

/**
 * Each case relies on fixed types for `first`, `second` and `p1`, so pairing a case number with
 * the wrong objects throws ClassCastException when invoke runs, not when the object is built.
 */
class ResultCallbackHandler(
    val caseId: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {
    /**
     * Most cases return Unit, while cases 1 and 2 return whatever their BaseRouter call returns.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            // Case 0: `first` is a task key string used both in taskPopStatus and as the prizeData
            // key, and `second` is a MainMessageViewModel.
            0 -> {
                val p = p1 as BaseResponseWrapper<*>
                if (p.success) {
                    // The pop status is set to false before any prize checks, so it changes even
                    // when no dialog follows.
                    TaskService.instance.taskPopStatus?.put(first as String, false)
                    val prizeMap = TaskService.instance.prizeData
                    // A null or empty map, a missing key, an empty prize list or an empty id list
                    // each return without showing anything.
                    if (prizeMap == null || prizeMap.isEmpty()) return Unit
                    val prizeList =
                        prizeMap[first] ?: return Unit
                    if (prizeList.isEmpty()) return Unit
                    // The unchecked cast treats data as a list of task ids, and null data returns
                    // here.
                    val taskIds = p.data as List<Long>? ?: return Unit
                    if (taskIds.isEmpty()) return Unit
                    // With no top activity, neither updatePopStatus nor the dialog runs.
                    ActivityStack.getInstance().getTopActivity()?.let { activity ->
                        var popTaskId = StringResUtils.toInt(first)
                        // The local pop status is updated only when the key converts to a number
                        // above zero.
                        if (popTaskId > 0) {
                            //更新本地弹窗状态
                            TaskService.instance.updatePopStatus(popTaskId)
                        }
                        // The dialog receives the prizes stored under this key and the ids
                        // returned by the server, and its selection callback is a
                        // PrizeDrawCallback built with the view model and 1.
                        ListHost(activity, prizeList, taskIds).apply {
                            onSelected = PrizeDrawCallback(
                                second as MainMessageViewModel,
                                1
                            )
                        }.show()
                    }
                } else {
                    showToast(p.errorMessage)
                }
                Unit
            }
            // Case 1: `p1` is the entered password string, passed along with the join message and
            // view.
            1 -> {
                BaseRouter.joinRoomWithPassword(
                    first as JoinRoomMsg,
                    second as View,
                    p1 as String
                )
            }
            // Case 2: `p1` is the confirmation flag for the room switch.
            2 -> {
                BaseRouter.skipOnRoomIfConfirmed(
                    first as View,
                    second as ListRoomBase,
                    p1 as Boolean
                )
            }
            // Case 3: handles a menu choice on a circle post. selValue 1 runs the more-actions
            // handling anchored on the more button, 2 starts a circle report for the post's
            // sharingId, and any other value does nothing.
            3 -> {
                p1 as DialogItem
                Objects.toString(p1)
                first as CirclesDetailActivity
                first.apply {
                    val const: UserSharingListInfoResp = second as UserSharingListInfoResp
                    when (p1.selValue) {
                        1 -> viewModel.handleMoreAction(
                            homeCirclesBinding?.ivMore,
                            const
                        )

                        2 -> {
                            ReportHelper.startReport(
                                this,
                                const.sharingId,
                                ReportType.CIRCLE.type
                            )
                        }
                    }
                }
                Unit
            }
            // Case 4: handles the upload result for one photo. A null body shows an error toast
            // and leaves uploadCount unchanged.
            4 -> {
                p1 as ResponseBody?
                if (p1 == null) {
                    showToast(2131820598)
                    return Unit
                }
                //图片上传成功 拼上图片宽高
                with(first as PublishNewsViewModel) {
                    // The counter drops once per successful upload, whether or not a matching
                    // photo is found below.
                    uploadCount.getAndDecrement()
                    // Only the first photo whose media equals `second` is changed. For example, a
                    // 1080 by 720 image gets "?s=1080_720" appended to its file.
                    for (photo in selectedPhotos) {
                        if (photo.media == second) {
                            photo.file =
                                photo.file + "?s=" + (second as LocalMedia).width + "_" + (second as LocalMedia).height
                            break
                        }
                    }
                }
                Unit
            }
            // Case 5: the loading dialog is dismissed first. The result dialog, showing only the
            // first prize with resultType 1, appears only while the activity is alive and the
            // prize list is non-empty.
            5 -> {
                (first as LoadingDialog).apply {
                    dismiss()
                    activity.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                        (second as DrawResp).prizeList?.firstOrNull()?.let { prize -> PrizeResultDialog2(prize, activity).apply { resultType = 1 }.show() }
                    }
                }
                Unit
            }
            // Case 6: handles the egg draw reply. On success with data, the hammer is hidden, the
            // egg animation plays and case 7 is scheduled, and the method returns before
            // drawingFlag is touched.
            6 -> {
                p1 as BaseResponseWrapper<*>
                (first as EggDialog).apply {
                    if (p1.success) {
                        val data = p1.data as DrawResp?
                        if (data != null) {
                            hitCount = 0
                            val view = second as View?
                            if (view is ImageView) {
                                val anim = view.drawable
                                if (anim is AnimationDrawable) {
                                    binding.ivHammer.clearAnimation()
                                    binding.ivHammer.visibility = View.GONE
                                    // The delay is 500 ms plus every frame's duration. For
                                    // example, three 100 ms frames give 800 ms, so case 7 runs
                                    // after the animation has played once.
                                    var total = 500L
                                    for (i in 0 until anim.numberOfFrames) {
                                        total += anim.getDuration(i).toLong()
                                    }
                                    anim.start()
                                    // The timer is added to the dialog's disposables, so it is
                                    // disposed along with them.
                                    getDisposables().add(
                                        Observable.timer(total, TimeUnit.MILLISECONDS)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(
                                                SubscribeConsumer(
                                                    17,
                                                    ResultCallbackHandler(7, this, data)
                                                )
                                            )
                                    )
                                }
                            }
                            // This return is reached whenever data is non-null, whether or not the
                            // animation branch ran.
                            return Unit
                        }
                    } else {
                        showToast(p1.errorMessage)
                    }
                    // This line is reached on failure or on success with null data. Both paths
                    // show the raw data in a long toast and clear drawingFlag so another draw can
                    // start.
                    showToastLong("result is :" + p1.data)
                    (drawingFlag.value as AtomicBoolean).set(false)
                }
                Unit
            }
            // Case 7: runs when the case 6 timer ends. `first` is the same EggDialog and `second`
            // is the draw data.
            7 -> {
                with(first as EggDialog) {
                    dismiss()
                    val result = second as DrawResp
                    // The room reward message is sent only for a non-empty prize list, using the
                    // first prize with the arguments 2 and 107.
                    result.prizeList?.takeIf { !it.isEmpty() }?.let {
                        ChatRoomCenter.instance.roomIM.sendRoomRewardMsg(
                            it[0],
                            2,
                            107
                        )
                    }
                    // The message above is sent even if the activity is finishing, but the result
                    // dialog is shown only while the activity is alive.
                    activity.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                        // the result dialog shows the first prize, in its type-2 style
                        result.prizeList?.firstOrNull()?.let { prize -> PrizeResultDialog2(prize, activity).apply { resultType = 2 }.show() }
                    }
                }
                Unit
            }
            // Case 8: handles the reply to the first-chat greeting. Success dismisses the list
            // dialog, while failure re-enables tvSayHi so the user can tap it again.
            8 -> {
                p1 as BaseResponseWrapper<*>
                if (p1.success) {
                    (first as ListHost).dismiss()
                } else {
                    (second as DialogFirstChatBinding).tvSayHi.isClickable = true
                    showToast(p1.errorMessage)
                }
                Unit
            }
            // Case 9: handles the error path of the same greeting request. It re-enables the
            // button and passes the throwable to the API's error handler.
            9 -> {
                p1 as Throwable
                (first as DialogFirstChatBinding).tvSayHi.isClickable = true
                (second as UserApi).rxErrorHandler.handlerFactory.handleError(p1)
                Unit
            }
            // Case 10: handles a countdown choice. The label takes the item's text, and the
            // dialog's seconds come from selValue, which must be an Int.
            10 -> {
                p1 as DialogItem
                (first as DialogPkSelBinding).tvTime.text = p1.msg
                (second as CountdownDialog).apply {
                    seconds = p1.selValue as Int
                    refresh()
                }
                Unit
            }
            // Case 11: handles the prize draw reply. On success with data, the dialog is marked
            // busy and the adapter shows the result, returning before `first` is re-enabled.
            11 -> {
                p1 as BaseResponseWrapper<*>
                (second as PrizeDialog).apply {
                    if (p1.success) {
                        val data = p1.data as DrawResp?
                        if (data != null) {
                            setBusy(true)
                            adapter.showDrawResult(data)
                            return Unit
                        }
                        if (p1.data == null) {
                            showToastLong("result is :" + p1.data)
                        }
                    } else {
                        showToast(p1.errorMessage)
                    }
                }
                (first as View).isClickable = true
                // Failure and null-data paths reach here. They re-enable `first` and reload the
                // draw image resource.
                ImageLoader.loadResource((second as PrizeDialog).binding.svDraw, 2131231381)
                Unit
            }
            // Case 12: `p1` is an Int count. The shared loading dialog is dismissed if it is
            // showing and then cleared in every case.
            12 -> {
                (first as View).isClickable = true
                DialogHolder.dialog?.let {
                    // Any exception from dismiss is printed and swallowed, so clearing the holder
                    // and refreshing the list still run.
                    try {
                        if (it.isShowing) it.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                DialogHolder.dialog = null
                val ret = p1 as Int
                (second as ListPanel).apply {
                    mAdapter.notifyDataSetChanged();
                    // A positive count shows a toast and calls onChanged with null, while zero or
                    // a negative count only refreshes the list.
                    if (ret > 0) {
                        showToast(2131821791)
                        onChanged?.invoke(null)
                    }
                }
                Unit
            }
            else -> Unit
        }
    }
}
