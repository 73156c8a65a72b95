package ui

import io.rong.imkit.config.NotificationConfig
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

/**
 * The IM kit's notification hook: chat room messages never raise a notification; private and
 * system messages do.
 */
class NotificationInterceptor : NotificationConfig.Interceptor {

    override fun isNotificationIntercepted(message: Message?): Boolean {
        return message?.conversationType == Conversation.ConversationType.CHATROOM
    }
}
