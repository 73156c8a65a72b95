package chat

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

/** Result of storing the gift notice: on failure the notice may be added again (noticeState 1). */
class InsertCallback(private val fragment: ChatFragment) : RongIMClient.ResultCallback<Message>() {

    override fun onSuccess(message: Message?) {
    }

    override fun onError(errorCode: RongIMClient.ErrorCode?) {
        fragment.noticeState = 1
    }
}
