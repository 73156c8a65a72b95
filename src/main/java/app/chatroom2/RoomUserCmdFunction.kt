package app.chatroom2

import kotlin.jvm.internal.Ref
import live.dimo.iDimo.api.NetworkHelper
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.app.live.cmd.RoomCmd
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase

class RoomUserCmdFunction(val counter: Ref.IntRef, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        // Kind 0 sends a room command. Other kinds are one token-refresh retry tick, whose
        // argument must be a Long.
        when (kind) {
            0 -> {
                val userInfo = obj as RoomUserInfoBase
                val center = ChatRoomCenter.instance
                val element = counter.element
                val appUserInfo = UserDataCenter.appUserInfo
                val ownCode = appUserInfo?.userCode ?: 0
                val targetCode = userInfo.userCode ?: 0
                // Command 201 carries the counter's current value. A missing own or target code is
                // sent as 0.
                center.sendSimpleAction(RoomCmd(201, 0, element, ownCode, targetCode))
                return Unit
            }
            else -> {
                obj as Long
                // A refreshed token resets the failure counter; a failed refresh counts one more.
                if (NetworkHelper.refreshToken()) counter.element = 0 else counter.element++
                return Unit
            }
        }
    }
}
