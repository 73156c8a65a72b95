/*
 * Acts on a menu choice about one room user: kind 0 handles the user card's menu and kind 1
 * handles the kick-out duration picked afterwards. A card choice may change seat state through the
 * view model, start the microphone permission flow when the users take themselves off a seat, open
 * a further dialog or picker, or send a room request. Each request is sent only when both the room
 * code and the user code are positive. Its subscription is handed to the view model, and its
 * errors go to the room API's error handler. The kick-out dialog gets a new kind 1 instance built
 * from the same user and seat.
 */
package app.chatroom2

import android.content.Context
import android.view.View
import app.dialog.CpConfirmDialog
import app.dialog.UserDetailDialog
import live.dimo.iDimo.entity.chat.ChatParams
import live.dimo.iDimo.ui.base.ReportType
import report.ReportHelper
import app.dialog.DialogItem
import app.dispatch2.DispatchCallback
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.entity.chatroom.ChatRoomSeatInfo
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase
import live.dimo.iDimo.ui.chatroom.ChatroomActivity
import live.dimo.iDimo.ui.chatroom.helper.RoomUserCardType
import app.callback2.RoomActionCallback
import app.callbacks.PermissionUtils
import permissiontask.RecordAudioPermissionTask
import strings.StringResUtils
import app.chatroom3.IndexedConsumer
import seatcallback.SeatOffCallback

/**
 * Handles a choice made on a room user's card (kind 0) or in the kick-out duration dialog (kind 1).
 */
class RoomUserCardAction private constructor(
    val kind: Int,
    val roomUser: RoomUserInfoBase,
    val seatIndex: Int,
    val activity: ChatroomActivity
) : Function1<Any?, Any?> {

    /**
     * Argument order alone picks the kind: user first gives kind 0, the card menu.
     */
    constructor(roomUser: RoomUserInfoBase, seatIndex: Int, activity: ChatroomActivity) :
            this(0, roomUser, seatIndex, activity)

    /**
     * Activity first gives kind 1, which serves as the kick-out dialog's select handler below.
     */
    constructor(activity: ChatroomActivity, roomUser: RoomUserInfoBase, seatIndex: Int) :
            this(1, roomUser, seatIndex, activity)

    override fun invoke(obj: Any?): Any? {
        // Both kinds need a DialogItem, so a null or other argument throws before any branch runs.
        val item = obj as DialogItem
        when (kind) {
            0 -> {
                val selection = item.selValue
                if (selection == RoomUserCardType.SEAT_OFF) {
                    val appUserInfo = UserDataCenter.appUserInfo
                    if (appUserInfo != null) {
                        // A missing user code becomes -1, so it cannot match a positive own code.
                        val userCode = roomUser.userCode ?: -1
                        val ownCode = appUserInfo.userCode
                        // Leaving one's own seat needs the microphone permission flow
                        if (ownCode != null && userCode == ownCode) {
                            // A negative seat index skips the permission request, but the method
                            // still returns, so the remote off-seat call below is never made for
                            // one's own seat.
                            if (seatIndex >= 0) {
                                val viewModel = activity.viewModel
                                val permissions = activity.rxPermissions.value
                                PermissionUtils.requestPermissions(
                                    RecordAudioPermissionTask(viewModel, seatIndex, false, false),
                                    permissions,
                                    viewModel.roomApi.rxErrorHandler,
                                    "android.permission.RECORD_AUDIO"
                                )
                            }
                            return Unit
                        }
                    }
                    // Reached when the target is another user or no app user info is loaded;
                    // missing codes default to 0 and fail the positivity check, so nothing is
                    // sent.
                    if (seatIndex >= 0) {
                        val viewModel = activity.viewModel
                        val userCode = roomUser.userCode ?: 0
                        val roomCode = viewModel.joinRoomInfo.roomCode ?: 0
                        if (roomCode > 0 && userCode > 0) {
                            val request = viewModel.roomApi.getSbOffSeat(roomCode, userCode, seatIndex)
                                .compose(RxUtils.rxSchedulerIoToMain()).doFinally(DispatchCallback(8))
                            val callback = SeatOffCallback(seatIndex, userCode, 0)
                            viewModel.addDisposable(request.subscribe(IndexedConsumer(19, callback), viewModel.roomApi.onError))
                        }
                    }
                } else if (selection != RoomUserCardType.MIC_ON && selection != RoomUserCardType.MIC_OFF) {
                    if (selection != RoomUserCardType.SEAT_LOCK && selection != RoomUserCardType.SEAT_UNLOCK) {
                        if (selection == RoomUserCardType.KICK_OUT) {
                            val title = StringResUtils.getString(R.string.confirm_kick_out)
                            val list = ArrayList<DialogItem>()
                            val oneHour = StringResUtils.getString(R.string.kick_out_1h)
                            // Values are minutes: 60 for one hour, 1440 (24 × 60) for one day and
                            // 10080 (7 × 1440) for seven days.
                            list.add(DialogItem(oneHour, 60))
                            val oneDay = StringResUtils.formatString(activity, R.string.kick_out_d, 1)
                            val sevenDays = StringResUtils.formatString(activity, R.string.kick_out_d, 7)
                            list.add(DialogItem(oneDay, 1440))
                            list.add(DialogItem(sevenDays, 10080))
                            val ban = StringResUtils.getString(R.string.account_ban)
                            list.add(DialogItem(ban, -1))
                            val cpConfirmDialog = CpConfirmDialog(activity, list, title)
                            // The dialog's handler is a kind 1 instance with the same user and
                            // seat, so the picked value reaches the else branch below.
                            cpConfirmDialog.onSelect = RoomUserCardAction(activity, roomUser, seatIndex)
                            cpConfirmDialog.show()
                        } else if (selection != RoomUserCardType.ADD_MANAGER && selection != RoomUserCardType.DEL_MANAGER) {
                            // INVITE is the last case checked, and any other selection falls
                            // through and does nothing.
                            if (selection == RoomUserCardType.INVITE) {
                                activity.showSeatPicker(seatIndex, roomUser)
                            }
                        } else {
                            val viewModel = activity.viewModel
                            val userCode = roomUser.userCode ?: 0
                            val role = roomUser.role
                            // Role 2 is a manager, so the action removes the role
                            val add = !(role != null && 2 == role)
                            val roomCode = viewModel.joinRoomInfo.roomCode ?: 0
                            if (roomCode > 0 && userCode > 0) {
                                val request = viewModel.roomApi.saveOrDelManager(roomCode, userCode, add)
                                    .compose(RxUtils.rxSchedulerIoToMain()).doFinally(DispatchCallback(7))
                                val callback = RoomActionCallback(add, userCode)
                                viewModel.addDisposable(request.subscribe(IndexedConsumer(18, callback), viewModel.roomApi.onError))
                            }
                        }
                    } else if (roomUser is ChatRoomSeatInfo) {
                        // Only seat entries reach this point, and lock is true for SEAT_LOCK and
                        // false for SEAT_UNLOCK; for other user types the choice is ignored.
                        val viewModel = activity.viewModel
                        val userCode = roomUser.userCode
                        viewModel.lockSeat(userCode ?: 0, seatIndex, selection == RoomUserCardType.SEAT_LOCK)
                    }
                } else if (roomUser is ChatRoomSeatInfo) {
                    // Only seat entries reach this point, and mute is true for MIC_OFF and false
                    // for MIC_ON; for other user types the choice is ignored.
                    val viewModel = activity.viewModel
                    val userCode = roomUser.userCode
                    viewModel.muteSeat(userCode ?: 0, seatIndex, selection == RoomUserCardType.MIC_OFF)
                }
                return Unit
            }
            else -> {
                val viewModel = activity.viewModel
                val userCode = roomUser.userCode ?: 0
                // Kick-out duration in minutes, -1 bans the account
                val minutes = item.selValue as Int
                val roomCode = viewModel.joinRoomInfo.roomCode ?: 0
                // As with the card requests, a missing room or user code skips the call.
                if (roomCode > 0 && userCode > 0) {
                    val request = viewModel.roomApi.getSbOffRoom(roomCode, userCode, minutes)
                        .compose(RxUtils.rxSchedulerIoToMain()).doFinally(DispatchCallback(9))
                    val callback = SeatOffCallback(seatIndex, userCode, 1)
                    viewModel.addDisposable(request.subscribe(IndexedConsumer(22, callback), viewModel.roomApi.onError))
                }
                return Unit
            }
        }
    }

    /**
     * A tap on the card itself (not its grid): @ opens the room input at this user, report opens
     * the report screen, greet opens the private chat sheet. Other views (head, name, ring) have
     * no screen of their own here.
     */
    fun handleUserCardAction(context: Context, view: View) {
        // View ids not listed here leave the tap without effect.
        when (view.id) {
            R.id.iv_at -> ChatroomCallback(activity, ROOM_VIEW_SEND_TO_SEAT).invoke(roomUser)
            R.id.iv_report -> ReportHelper.startReport(context, roomUser.userCode, ReportType.USER.type)
            R.id.tv_greet -> UserDetailDialog().apply {
                hostActivity = this@RoomUserCardAction.activity
                // A null user code is sent as the string 0.
                chatParams = ChatParams(roomUser.nickname, (roomUser.userCode ?: 0).toString())
                show(this@RoomUserCardAction.activity.supportFragmentManager, null)
            }
        }
    }
}
