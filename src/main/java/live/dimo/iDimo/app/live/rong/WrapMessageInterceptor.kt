/*
 * Extends Rong's MessageInterceptor with overrides of its send, sent and insert hooks. Each
 * override just returns the parent interface's default result with the same arguments, so
 * behaviour is unchanged. An implementer of this interface inherits those defaults and needs to
 * override only the hooks it cares about.
 */
package live.dimo.iDimo.app.live.rong

import io.rong.imkit.MessageInterceptor
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent

interface WrapMessageInterceptor : MessageInterceptor {

    override fun interceptOnSendMessage(message: Message?): Boolean {
        return super.interceptOnSendMessage(message)
    }

    override fun interceptOnSentMessage(message: Message?): Boolean {
        return super.interceptOnSentMessage(message)
    }

    override fun interceptOnInsertIncomingMessage(
        type: Conversation.ConversationType,
        targetId: String,
        senderId: String,
        receivedStatus: Message.ReceivedStatus,
        content: MessageContent?,
        sentTime: Long
    ): Boolean {
        // All six arguments are forwarded unchanged and in the same order.
        return super.interceptOnInsertIncomingMessage(
            type,
            targetId,
            senderId,
            receivedStatus,
            content,
            sentTime
        )
    }

    override fun interceptOnInsertOutgoingMessage(
        type: Conversation.ConversationType,
        targetId: String,
        sentStatus: Message.SentStatus,
        content: MessageContent?,
        sentTime: Long
    ): Boolean {
        return super.interceptOnInsertOutgoingMessage(type, targetId, sentStatus, content, sentTime)
    }

}
