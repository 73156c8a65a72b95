package ui

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import org.simple.eventbus.EventBus

/**
 * Hands every received IM message to UserShareSender.messageLiveData (web games read their calls
 * there) and posts private messages under "msg_private" for the open chat.
 */
class ReceiveMessageListener : RongIMClient.OnReceiveMessageWrapperListener() {

    override fun onReceived(message: Message?, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
        if (message == null) {
            return false
        }
        UserShareSender.messageLiveData.value.postValue(message)
        if (message.conversationType == Conversation.ConversationType.PRIVATE) {
            EventBus.getDefault().post(message, "msg_private")
        }
        return false
    }
}
