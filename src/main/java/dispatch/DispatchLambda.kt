/*
 * Packs many callbacks into one function object: the constructor fixes a numeric kind plus a
 * target and a payload, and each call to invoke runs the branch for that kind on the incoming
 * value. That value is whatever the caller delivers, such as a response wrapper, a dialog's
 * Boolean answer, a Throwable, a tick count or a response body. Each branch casts all three values
 * to the types it expects, so a kind paired with the wrong target or payload throws
 * ClassCastException. Most branches return Unit; kinds 18 and 19 return the result of the call
 * they make. Any kind without a branch of its own falls through to the final branch.
 */
package dispatch

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton

import androidx.appcompat.widget.SwitchCompat

import com.facebook.drawee.view.SimpleDraweeView
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

import app.click.KingdomGradeLevelOneAdapter

import io.rong.imkit.model.NoticeContent

import app.chatroom2.UserListCallback
import app.chatroom2.RelationListFragment

import app.callback4.ActivityResultHandler

import app.chat.ui2.MainMessageFragment

import kotlin.jvm.internal.Ref

import live.dimo.iDimo.R
import live.dimo.iDimo.api.network.CommonApi
import live.dimo.iDimo.api.network.LoginUnionApi
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.app.service.ConfigService
import live.dimo.iDimo.app.socket.BaseSocket
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.isFragmentsDetachedOrDestroyed
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.databinding.ActivityGmLuckyBinding
import live.dimo.iDimo.databinding.RocketResultBinding
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.chatroom.ChatRoomSeatInfo
import live.dimo.iDimo.entity.chatroom.GmLuckyLottery
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase
import live.dimo.iDimo.entity.chatroom.RoomUserList
import live.dimo.iDimo.entity.common.StartSetting
import live.dimo.iDimo.entity.kingdom.GradeItem
import live.dimo.iDimo.entity.kingdom.KdGmPrize
import live.dimo.iDimo.entity.kingdom.KingdomConfigResp
import live.dimo.iDimo.entity.kingdom.KingdomTotalResp
import live.dimo.iDimo.entity.kingdom.UserKingdomReq
import live.dimo.iDimo.entity.prize.DrawPrizeVO
import live.dimo.iDimo.entity.rich.LevelGiftPrize
import live.dimo.iDimo.entity.user.AppUserInfo
import live.dimo.iDimo.entity.user.BaseInfo
import live.dimo.iDimo.ui.chatroom.ChatroomActivity
import live.dimo.iDimo.ui.chatroom.CreateChatRoomActivity
import live.dimo.iDimo.ui.chatroom.GmLuckyActivity
import live.dimo.iDimo.ui.chatroom.helper.RoomUserCardType
import live.dimo.iDimo.ui.chatroom.vm.ChatroomViewModel
import live.dimo.iDimo.ui.chatroom.vm.CreateChatroomViewModel
import live.dimo.iDimo.ui.chatroom.vm.RoomThemeViewModel
import live.dimo.iDimo.ui.chatroom.vm.RoomUserListViewModel
import live.dimo.iDimo.ui.kd.vm.KdInvitationViewModel
import live.dimo.iDimo.ui.main.WebViewActivity
import live.dimo.iDimo.ui.main.vm.LoginBaseViewModel
import live.dimo.iDimo.ui.main.vm.RegisterInfoViewModel
import live.dimo.iDimo.ui.me.CancelAccountActivity
import live.dimo.iDimo.ui.me.vm.MainMeViewModel
import live.dimo.iDimo.ui.me.vm.MyAlbumViewModel
import live.dimo.iDimo.ui.me.vm.MyKingdomViewModel
import live.dimo.iDimo.ui.me.vm.SettingViewModel

import app.chatroom3.FloatOverlayController
import app.chatroom3.GameFloatWindow
import app.chatroom3.NameCardHost

import qj.SubscribeConsumer
import consumer.RoomCallback

import stack.ActivityStack

import livedata.ObservableLiveData

import app.kingdom.KingPageInfo
import model.ValueTriple

import json.JsonUtils

import app.dispatch2.DispatchCallback

import gift.GiftQueueController

import app.dialog.DialogItem
import app.dialog.HostTaskDialog
import app.dialog.ConfirmDialog

import org.simple.eventbus.EventBus
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit

import okhttp3.ResponseBody

/**
 * Holds no state beyond the three constructor values, so one instance behaves the same on every
 * call; target and payload are read fresh, and cast again, on each invoke.
 */
class DispatchLambda(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : (Any?) -> Any? {
    /**
     * The branch is chosen by kind alone; obj is never checked before it is cast, so the caller
     * must pass the type that kind expects.
     */
    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            0 -> run {
                val wrap = obj as BaseResponseWrapper<KingdomConfigResp?>
                val model = target as KdInvitationViewModel
                // The payload prize is the one fixed at construction; the response data is not
                // used, and the wrapper is read only for its success flag and, on failure, is
                // passed on with a null value.
                if (wrap.success) {
                    (model.gmPrizeData.value as ObservableLiveData<KdGmPrize>)
                        .value = payload as KdGmPrize?
                } else JsonUtils.showModel(model.gmPrizeData.value as ObservableLiveData<KdGmPrize>, null, wrap)
                Unit
            }
            // A true answer from the confirm dialog opens the system app-details settings screen
            // for the dialog context's own package; a false answer does nothing.
            1 -> run {
                if (obj as Boolean) {
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    // Uri.fromParts("package", name, null) builds the package-scheme URI that this
                    // settings action reads to pick the app.
                    intent.data = Uri.fromParts("package", (payload as ConfirmDialog).context.packageName, null)
                    (target as WebViewActivity).startActivity(intent)
                }
                Unit
            }
            2 -> run {
                val throwable = obj as Throwable
                val quickProxyReq = target as () -> Unit
                // The target callback runs before the error reaches the login API's handler, so
                // any state it resets is already cleared when error handling starts.
                quickProxyReq.invoke()
                (payload as LoginBaseViewModel).loginUnionApi
                    .rxErrorHandler.handlerFactory.handleError(throwable)
                Unit
            }
            3 -> run {
                val wrap = obj as BaseResponseWrapper<KingdomConfigResp?>
                // Both conditions are needed: a successful response alone is not enough unless the
                // shared BooleanRef flag is also set when this callback runs.
                if (wrap.success && (target as Ref.BooleanRef).element) {
                    UserDataCenter.appUserInfo?.invited = null
                    // Clearing the user's invited value needs only success and the flag, while
                    // removing the "invited" extra also needs non-null data and a current
                    // activity; the payload Intent may be null, in which case nothing is removed.
                    if (wrap.data != null && ActivityStack.getInstance().currentActivity() != null) {
                        (payload as Intent?)?.removeExtra("invited")
                    }
                }
                Unit
            }
            4 -> run {
                // A non-null body counts as success; the avatar path then comes from the view's
                // tag, which must be a String, and becomes an empty string when there is no tag.
                if (obj as ResponseBody? != null) {
                    (target as RegisterInfoViewModel).avatarPath.setValue(
                        ((payload as SimpleDraweeView).tag ?: "") as String
                    )
                } else showToast(2131820598)
                Unit
            }
            5 -> run {
                if (obj as Boolean) {
                    val view = payload as View
                    val activity = target as CancelAccountActivity
                    val setting = activity.d as SettingViewModel
                    // The view stays unclickable while the delete request runs; doFinally makes it
                    // clickable again after success, error or disposal.
                    view.isClickable = false
                    val flowable = setting.api().delAccount()
                        .compose(RxUtils.rxSchedulerIoToMain())
                        .doFinally { view.isClickable = true }
                    // the same end as a logout: the user data is cleared and login opens
                    val callback = ActivityResultHandler(activity, 0)
                    // The disposable is added to the view model, so it can be disposed together
                    // with the view model's other subscriptions.
                    setting.addDisposable(
                        flowable.subscribe({ callback.invoke(it) }, setting.api().onError)
                    )
                }
                Unit
            }
            6 -> run {
                val kingPage = obj as KingPageInfo
                // A missing user code on the grade item becomes 0; the page info is changed in
                // place and then handed to the adapter's listener, which may be null.
                kingPage.userCode = (target as GradeItem).userCode ?: 0
                (payload as KingdomGradeLevelOneAdapter).listener?.invoke(kingPage)
                Unit
            }
            7 -> run {
                // The callback, if there is one, is called with null before the error is handed to
                // the common API's error handler.
                val throwable = obj as Throwable
                val callback = target as Function1<Any?, Any?>?
                callback?.invoke(null)
                (payload as CommonApi).rxErrorHandler.handlerFactory.handleError(throwable)
                Unit
            }
            9 -> run {
                val seatInfo = payload as ChatRoomSeatInfo
                // The selected value of the tapped dialog item picks the seat action; a value
                // matching none of the checks does nothing.
                val roomUserCardType = (obj as DialogItem).selValue
                val activity = target as ChatroomActivity
                // Seat-on and seat-change share one path, and the picker opens with seat 0 when
                // the seat number is missing.
                if (roomUserCardType == RoomUserCardType.SEAT_ON || roomUserCardType == RoomUserCardType.SEAT_CHANGE) {
                    activity.takeSeat(seatInfo, true)
                } else if (roomUserCardType == RoomUserCardType.INVITE) {
                    // In the mute and lock calls below, the Boolean is true for MIC_OFF and for
                    // SEAT_LOCK, so MIC_ON and SEAT_UNLOCK send false; a missing user code is sent
                    // as 0.
                    activity.showSeatPicker(seatInfo.seatSeq ?: 0, null)
                } else if (roomUserCardType == RoomUserCardType.MIC_ON || roomUserCardType == RoomUserCardType.MIC_OFF) {
                    ((activity.d as ChatroomViewModel)).muteSeat(
                        seatInfo.userCode ?: 0, seatInfo.seatSeq, roomUserCardType == RoomUserCardType.MIC_OFF
                    )
                } else if (roomUserCardType == RoomUserCardType.SEAT_LOCK || roomUserCardType == RoomUserCardType.SEAT_UNLOCK) {
                    ((activity.d as ChatroomViewModel)).lockSeat(
                        seatInfo.userCode ?: 0, seatInfo.seatSeq, roomUserCardType == RoomUserCardType.SEAT_LOCK
                    )
                }
                Unit
            }
            10 -> run {
                // Only the status value 0 closes the game window; any other value leaves it as it
                // is.
                if (obj as Int == 0) {
                    (target as GameFloatWindow).release()
                    val activity = payload as ChatroomActivity
                    activity.closeGameController = null
                    // The socket is disconnected only when no game controller remains, so an
                    // active game keeps its connection after this window is released.
                    if (activity.gameController == null) BaseSocket.getInstance().disconnect()
                }
                Unit
            }
            11 -> run {
                if (obj as Boolean) {
                    val view = payload as View
                    val activity = target as CreateChatRoomActivity
                    val viewModel = activity.d as CreateChatroomViewModel
                    val roomId = activity.roomId
                    // Without a room id nothing is sent and the view stays clickable; with one,
                    // the view is disabled before the delete request is subscribed.
                    if (roomId != null) {
                        view.isClickable = false
                        val flowable2 = viewModel.roomApi().delete(roomId).compose(RxUtils.rxSchedulerIoToMain())
                            .doFinally(DispatchCallback(14))
                        val onSuccess = RoomCallback(viewModel, view, 4)
                        val onFailure = RoomCallback(view, viewModel, 0)
                        viewModel.addDisposable(
                            flowable2.subscribe(
                                SubscribeConsumer(10, onSuccess),
                                SubscribeConsumer(3, onFailure)
                            )
                        )
                    }
                }
                Unit
            }
            12 -> run {
                val activity = target as GmLuckyActivity
                // Each tick is skipped once the activity is finishing or destroyed, so the
                // countdown never writes to the views of a closed screen.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val dateTime = LocalDateTime.now()
                    val lottery = payload as GmLuckyLottery
                    val endTime: LocalDateTime
                    // The end time is read as epoch seconds and shown in the device's default time
                    // zone.
                    if (lottery.endTime != null) {
                        endTime = LocalDateTime.ofInstant(
                            Instant.ofEpochSecond(lottery.endTime!!.toLong()), ZoneId.systemDefault()
                        )
                    } else {
                        // no end time: count down to the next midnight
                        endTime = dateTime.plusDays(1).withHour(0).withMinute(0).withSecond(0)
                    }
                    // Each between call counts whole units from now to the end, truncated toward
                    // zero, so for 3725 seconds left the values are 3725 seconds, 62 minutes and 1
                    // hour.
                    val duration = ChronoUnit.SECONDS.between(dateTime, endTime)
                    val duration2 = ChronoUnit.MINUTES.between(dateTime, endTime)
                    val duration3 = ChronoUnit.HOURS.between(dateTime, endTime)
                    // All three are zero only when the end lies less than one second away; the
                    // finish callback then runs and the countdown subscription is disposed, but
                    // this last tick still updates the views.
                    if (duration3 == 0L && duration2 == 0L && duration == 0L) {
                        activity.onCountdownFinished()
                        activity.countdownDisposable?.dispose()
                    }
                    val binding = activity.c as ActivityGmLuckyBinding
                    val tempValue = activity.timeFormatter.value
                    // Seconds and minutes are reduced modulo 60 (3725 gives 5 and 62 gives 2)
                    // while hours are used whole; characters 0 and 1 of each formatted string fill
                    // the two digit views.
                    val transFormCount = tempValue(duration % 60 % 60) as String
                    binding.tvSecond.text = transFormCount[0].toString()
                    binding.tvSecond1.text = transFormCount[1].toString()
                    val transFormCount2 = tempValue(duration2 % 60) as String
                    binding.tvMinute.text = transFormCount2[0].toString()
                    binding.tvMinute1.text = transFormCount2[1].toString()
                    val transFormCount3 = tempValue(duration3) as String
                    binding.tvHour.text = transFormCount3[0].toString()
                    binding.tvHour1.text = transFormCount3[1].toString()
                }
                Unit
            }
            13 -> run {
                if (obj as Boolean) {
                    val fragment = target as RelationListFragment
                    val viewModel = fragment.d as RoomUserListViewModel
                    val roomId = fragment.roomId
                    val callBack = UserListCallback(fragment, 0)
                    val seatUserInfoBase = payload as RoomUserInfoBase?
                    val userCode = seatUserInfoBase?.userCode
                    // A missing or zero user code sends no request, even after the dialog was
                    // confirmed.
                    if (userCode != null && userCode != 0) {
                        val roomApi = viewModel.roomApi
                        // Kind 29 has no branch of its own, so the inner callback lands in the
                        // final branch: it calls the UserListCallback with the row's user data on
                        // success and shows the error message otherwise.
                        viewModel.addDisposable(
                            roomApi.value.unblockUser(roomId, userCode)
                                .compose(RxUtils.rxSchedulerIoToMain())
                                .subscribe(
                                    SubscribeConsumer(27, DispatchLambda(29, callBack, seatUserInfoBase)),
                                    roomApi.value.onError
                                )
                        )
                    }
                }
                Unit
            }
            14 -> run {
                val roomUserListFragment = target as RelationListFragment
                if (!isFragmentsDetachedOrDestroyed(roomUserListFragment)) {
                    // The index follows the adapter position of each row, so notifyItemChanged
                    // refreshes the row whose text was just set.
                    var index = 0
                    for (item in roomUserListFragment.mAdapter.data) {
                        // stop at the first entry that is not a blocked-user row
                        val userList = item as? RoomUserList ?: return Unit
                        // A missing unblock time counts as 0 (empty text), -1 takes the text from
                        // the payload Lazy, and a positive value is an epoch-second end time;
                        // other negative values leave the text as it is but the row is still
                        // refreshed.
                        val num = userList.unblockTime ?: 0
                        if (num > 0) {
                            val dateTime = LocalDateTime.now()
                            val dateTime2 = LocalDateTime.ofInstant(
                                Instant.ofEpochSecond(num.toLong()), ZoneId.systemDefault()
                            )
                            val duration = ChronoUnit.SECONDS.between(dateTime, dateTime2)
                            val duration2 = ChronoUnit.MINUTES.between(dateTime, dateTime2)
                            val duration3 = ChronoUnit.HOURS.between(dateTime, dateTime2)
                            // At 24 hours or more the text is a day count rounded up by one: 50
                            // hours gives 50 / 24 + 1 = 3, shown as "3D".
                            if (duration3 >= 24) {
                                userList.timeStr = (duration3 / 24 + 1).toString() + "D"
                            } else if (duration3 >= 0 && duration2 >= 0 && duration >= 0) {
                                val tempValue = roomUserListFragment.timeFormatter.value
                                val transFormCount = tempValue(duration % 60 % 60) as String
                                val transFormCount2 = tempValue(duration2 % 60) as String
                                userList.timeStr = (tempValue(duration3) as String) + ":" + transFormCount2 + ":" + transFormCount
                            } else userList.timeStr = "00:00:00"
                        } else if (num == -1) userList.timeStr = (payload as Lazy<*>).value as String
                        else if (num == 0) userList.timeStr = ""
                        roomUserListFragment.mAdapter.notifyItemChanged(index)
                        index++
                    }
                }
                Unit
            }
            15 -> run {
                val throwable = obj as Throwable
                val button = target as CompoundButton?
                if (button is SwitchCompat) button.isChecked = !button.isChecked
                (payload as MainMeViewModel).userDetailApi.value.rxErrorHandler.handlerFactory.handleError(throwable)
                Unit
            }
            16 -> run {
                if (obj as ResponseBody? != null) {
                    val album = target as MyAlbumViewModel
                    // A successful upload lowers the pending-upload counter by one, and the first
                    // album entry holding this media gets its size appended, for example
                    // "?s=1080_1920".
                    album.uploadCount.getAndDecrement()
                    val media = payload as LocalMedia
                    // Only the first match is changed because the loop breaks; if no entry
                    // matches, the counter still goes down.
                    for (photo in album.uploadAlbum) {
                        if (photo.media == media) {
                            photo.file = photo.file + "?s=" + media.width + "_" + media.height
                            break
                        }
                    }
                } else showToast(2131820598)
                Unit
            }
            17 -> run {
                val wrap = obj as BaseResponseWrapper<KingdomTotalResp?>
                if (wrap.success) {
                    val resp = wrap.data
                    if (resp != null) {
                        val req = target as UserKingdomReq
                        val type = req.type
                        // Type 1 picks gift profit; a null type or any other value picks game
                        // profit.
                        val profit = if (type == null || type != 1) resp.gameProfit else resp.giftProfit
                        (payload as MyKingdomViewModel).profitData.value.setValue(
                            ValueTriple(req.type, resp.allProfit, resp.memberCnt, profit, resp.newMemberCnt)
                        )
                    }
                }
                // The toast runs after both the success and the failure path, always with the
                // wrapper's error message.
                showToast(wrap.errorMessage)
                Unit
            }
            18 -> {
                val service = payload as ConfigService
                // The returned value is whatever createSettingObservable builds from the start
                // setting, the service and this possibly null flag, so the caller receives it
                // instead of Unit.
                val cacheEnabled = obj as Boolean?
                ConfigService.createSettingObservable(target as StartSetting?, service, cacheEnabled)
            }
            // Returns the result of loadAllConfig, so the caller receives that value instead of
            // Unit.
            19 -> {
                // the emitted start item is not needed; the stashed versions decide what loads
                (target as ConfigService).loadAllConfig(payload as config.DialogItem)
            }
            // The incoming value is ignored; the notice fixed at construction is the one shown.
            20 -> {
                (target as MainMessageFragment).showNotice(payload as NoticeContent)
                Unit
            }
            21 -> {
                val nameCardHost = target as NameCardHost

                // The card is removed by user code (0 when missing) and the status reset before
                // refresh, so the refresh already sees both changes.
                nameCardHost.cards().remove((payload as RoomUserInfoBase).userCode ?: 0)
                nameCardHost.status = 0

                nameCardHost.refresh()
                Unit
            }
            22 -> {
                val v = target as FloatOverlayController
                // Ticks that arrive after the overlay's activity is destroyed or finishing change
                // nothing.
                if (!v.activity.isDestroyed && !v.activity.isFinishing) {
                    val binding = payload as RocketResultBinding
                    binding.tvTime.visibility = View.VISIBLE
                    // obj counts ticks up from zero, so tick 0 shows 4 and tick 3 shows 1.
                    binding.tvTime.text = (4L - (obj as Long)).toString()
                }
                Unit
            }
            23 -> {
                val giftQueueController = target as GiftQueueController<*>
                // The playing flag is cleared and the finished view removed before playNext runs,
                // so the next gift starts with a false flag and without the old view in the
                // container.
                giftQueueController.isPlaying.value.set(false)
                val view = payload as SimpleDraweeView
                giftQueueController.container.removeView(view)
                giftQueueController.playNext()
                Unit
            }
            25 -> {
                val baseResponseWrapper = obj as BaseResponseWrapper<String?>
                if (baseResponseWrapper.success) {
                    val seat = (target as ChatroomViewModel).getJoinRoomInfo().copyBase()
                    // The password flag follows the payload text: "1234" gives true and an empty
                    // string gives false; only a copy of the join info is changed and then passed
                    // to ChatRoomCenter.
                    seat.hasPwd = (payload as String).length > 0
                    ChatRoomCenter.getInstance().onRomeInfoChange(true, seat)
                } else showToast(baseResponseWrapper.errorMessage)
                Unit
            }
            26 -> {
                val baseResponseWrapper = obj as BaseResponseWrapper<BaseInfo?>
                if (baseResponseWrapper.success) {
                    // The user data, which may be null, is posted on the default EventBus under
                    // the tag "u_base_i" before the view tag is set.
                    EventBus.getDefault().post(
                        baseResponseWrapper.data,
                        "u_base_i"
                    )
                    (target as View?)?.let {
                        // With no signed-in user the code is -1, so a payload matching no real
                        // user code leaves the view tag unchanged, as does a null payload.
                        val userCode = UserDataCenter.appUserInfo?.userCode ?: -1
                        if (payload as Int? == userCode)
                            it.setTag(R.id.game_chat_info, baseResponseWrapper.data?.lastGameId)
                    }
                }
                Unit
            }
            27 -> {
                val baseResponseWrapper = obj as BaseResponseWrapper<LevelGiftPrize?>
                // On success the target callback runs first, then a task dialog opens on the
                // current activity if there is one, and a reward message is sent to the room only
                // when the data is not null.
                if (baseResponseWrapper.success) {
                    (target as () -> Any?).invoke()
                    ActivityStack.getInstance().currentActivity()?.let { HostTaskDialog(it, baseResponseWrapper.data).show() }
                    baseResponseWrapper.data?.let {
                        val drawPrizeVO = DrawPrizeVO()
                        drawPrizeVO.image = it.image
                        drawPrizeVO.name = it.name
                        ChatRoomCenter.getInstance().roomIM.sendRoomRewardMsg(
                            drawPrizeVO, 2, 107
                        )
                    }
                } else {
                    // On failure the error message is shown and the payload view, if any, becomes
                    // clickable again.
                    showToast(baseResponseWrapper.errorMessage)
                    (payload as View?)?.let { it.isClickable = true }
                }
                Unit
            }
            28 -> {
                if (obj as ResponseBody? != null) {
                    val themeModel = target as RoomThemeViewModel
                    themeModel.uploadCount.getAndDecrement()
                    val media = payload as LocalMedia
                    for (photo in themeModel.uploadAlbum) {
                        if (photo.media == media) {
                            photo.file = photo.file + "?s=" + media.width + "_" + media.height
                            // Besides the size, video media also get their duration appended, for
                            // example "?s=720_1280&d=15000"; other media get only the size.
                            if (PictureMimeType.isHasVideo(media.mimeType))
                                photo.file = photo.file + "&d=" + media.duration
                            break
                        }
                    }
                } else showToast(2131820598)
                Unit
            }
            else -> {
                // Every kind without a branch of its own reaches this one, including kind 29 built
                // in branch 13; it expects a response wrapper as the value and a UserListCallback
                // as the target.
                val baseResponseWrapper = obj as BaseResponseWrapper<AppUserInfo?>
                if (baseResponseWrapper.success) {
                    (target as UserListCallback).invoke(payload as RoomUserInfoBase?)
                } else showToast(baseResponseWrapper.errorMessage)
                Unit
            }
        }
    }
}
