package ui

import io.rong.imlib.RongIMClient

/**
 * Result of joining the IM chat room roomId, handed to every UserShareSender.joinListeners entry.
 */
class JoinChatRoomCallback(private val roomId: String) : RongIMClient.OperationCallback() {

    override fun onSuccess() {
        UserShareSender.joinListeners.value.forEach { it.onJoinChatRoomSuccess(roomId) }
    }

    override fun onError(errorCode: RongIMClient.ErrorCode?) {
        UserShareSender.joinListeners.value.forEach { it.onJoinChatError(roomId, errorCode) }
    }
}
