package seatcallback

import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.app.live.cmd.CmdType
import live.dimo.iDimo.app.live.cmd.RoomCmd
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.BaseResponseWrapper

/**
 * After the server took a user off seat number seatSeq (kind 0, room/getSbOffSeat) or out of the
 * room (kind 1, room/getSbOffRoom): the seat entry and the room follow (cmd 104 / 105).
 */
class SeatOffCallback(val seatSeq: Int, val userCode: Int, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        val response = obj as BaseResponseWrapper<*>
        if (response.success) {
            val type = if (kind == 0) CmdType.KICK_SEAT else CmdType.KICK_ROOM
            ChatRoomCenter.instance.sendSimpleAction(
                RoomCmd(type, 0, seatSeq, UserDataCenter.currentUserCode(), userCode)
            )
        } else {
            showToast(response.errorMessage)
        }
        return Unit
    }
}
