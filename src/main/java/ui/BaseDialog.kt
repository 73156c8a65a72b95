package ui

import io.rong.imlib.RongIMClient

/**
 * Told how joining an IM chat room ended (see JoinChatRoomCallback); registered in
 * UserShareSender.joinListeners.
 */
interface BaseDialog {
    fun onJoinChatRoomSuccess(roomId: String?)

    fun onJoinChatError(roomId: String?, errorCode: RongIMClient.ErrorCode?)
}
