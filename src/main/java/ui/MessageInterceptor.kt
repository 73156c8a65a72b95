package ui

import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import live.dimo.iDimo.app.UserDataCenter

/**
 * The IM kit's message interceptor: chat room messages that arrive while the user is in no room
 * (late ones of a room just left) are dropped.
 */
class MessageInterceptor : io.rong.imkit.MessageInterceptor {

    override fun interceptReceivedMessage(message: Message?, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
        return message?.conversationType == Conversation.ConversationType.CHATROOM && !UserDataCenter.onRoom
    }
}
