package chat

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

/**
 * Earlier gift messages of this chat. Once the user has sent a gift here, later gifts are sent
 * without the confirm dialog (giftMode 1).
 */
class GiftHistoryCallback(private val fragment: ChatFragment) : RongIMClient.ResultCallback<List<Message>>() {

    override fun onSuccess(messages: List<Message>?) {
        if (messages?.any { it.messageDirection == Message.MessageDirection.SEND } == true) {
            fragment.giftMode = 1
        }
    }

    override fun onError(errorCode: RongIMClient.ErrorCode?) {
    }
}
