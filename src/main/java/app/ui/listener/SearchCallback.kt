package app.ui.listener

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.im.message.sys.SystemNotifyMsg
import live.dimo.iDimo.ui.main.MainActivity

/**
 * The system messages found for a system-notice push opened on MainActivity: the one with the
 * push's messageId is followed to where it points (its skip path).
 */
class SearchCallback(private val activity: MainActivity) : RongIMClient.ResultCallback<List<Message>>() {

    override fun onSuccess(messages: List<Message>?) {
        val message = messages?.firstOrNull { it.messageId == activity.messageId } ?: return
        val content = message.content as? SystemNotifyMsg ?: return
        BaseRouter.startAdvAction(content.skipPath)
    }

    override fun onError(errorCode: RongIMClient.ErrorCode?) {
        activity.messageId = -1
    }
}
