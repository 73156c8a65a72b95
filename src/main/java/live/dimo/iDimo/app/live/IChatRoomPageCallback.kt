/*
 * Defines the callbacks the chat room page receives for room events. These include message lists
 * and single messages, deletes and clears, member joins, seat updates, kicks, mutes, locks and
 * invites, room-state changes, manager changes, rocket and PK updates, and audio volume. Seat
 * events carry a position and the acting user code, and the page exposes a nullable Handler.
 */
package live.dimo.iDimo.app.live

import android.os.Handler
import io.rong.imlib.model.MessageContent
import live.dimo.iDimo.entity.aRequest.CreateRoomReq
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase
import chat.ChatMessage

interface IChatRoomPageCallback {

    fun onMessageClean()

    val handler: Handler?

    fun updateLuckyLotteryPool()

    fun updateBottomControlViews()

    fun onRoomMessageList(msg: List<ChatMessage>)

    fun onRoomMessageContent(msg: MessageContent)

    fun onRoomMessage(message: ChatMessage)

    fun onMessageDelete(message: ChatMessage)

    fun onMemberChange(isJoin: Boolean, userInfo: RoomUserInfoBase?)

    /**
     * When seatChange is left out, it is false.
     */
    fun onSeatsInfoUpdate(position: Int, seatChange: Boolean = false)

    fun onRoomStateUpdate(state: Int)

    fun onKickSeat(position: Int, fromUserCode: Int, isSelf: Boolean)

    fun onSeatMute(position: Int, fromUserCode: Int, isSelf: Boolean)

    fun onSeatLock(position: Int, fromUserCode: Int, isSelf: Boolean)

    fun kickOutRoom(fromUserCode: Int)

    /**
     * When ignoreLock is left out, it is false, so the seat lock applies.
     */
    fun inviteTakeSeat(fromUserCode: Int, position: Int, ignoreLock: Boolean = false)

    fun onRomeInfoChange(oldRoomInfo: CreateRoomReq?)

    fun updateManagerStatus(fromUserCode: Int, isAdd: Boolean)

    fun onRocketUpdate()

    fun onPkValueUpdate()

    /**
     * The volume comes with the user code and with a flag telling whether it is from the current
     * room.
     */
    fun onAudioVolumeIndication(isCurrentRoom: Boolean, userCode: Int, volume: Int)
}
