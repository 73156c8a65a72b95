package chat

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

/**
 * Earlier gift notices of this chat: with none, noticeState becomes 1 and the next sent gift adds
 * one (see ChatObserver); with one, it becomes 2 and no other is added.
 */
class GiftNoticeHistoryCallback(private val fragment: ChatFragment) : RongIMClient.ResultCallback<List<Message>>() {

    override fun onSuccess(messages: List<Message>?) {
        if (fragment.noticeState.toInt() != 2) {
            fragment.noticeState = if (messages.isNullOrEmpty()) 1 else 2
        }
    }

    override fun onError(errorCode: RongIMClient.ErrorCode?) {
    }
}
