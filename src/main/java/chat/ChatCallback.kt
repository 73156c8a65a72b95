package chat

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

/** Server search for a message of the peer: any result means the peer has written to us. */
class ChatCallback(private val fragment: ChatFragment) : RongIMClient.ResultCallback<List<Message>>() {

    override fun onSuccess(messages: List<Message>?) {
        if (!messages.isNullOrEmpty()) {
            fragment.followState = 1
        }
    }

    override fun onError(errorCode: RongIMClient.ErrorCode?) {
    }
}
