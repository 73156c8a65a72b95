/*
 * Asks a MessageInterceptor whether to intercept inserting an outgoing message, forwarding
 * conversation type, target id, sent status, content and sent time, and returns the interceptor's
 * answer unchanged.
 */
package chat.listener;

import io.rong.imkit.MessageInterceptor;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public abstract class MessageInterceptorHelper {
    public static boolean insertOutgoingMessage(MessageInterceptor messageInterceptor, Conversation.ConversationType conversationType, String targetId, Message.SentStatus sentStatus, MessageContent messageContent, long sentTime, RongIMClient.ResultCallback<Message> resultCallback) {
        return messageInterceptor.interceptOnInsertOutgoingMessage(conversationType, targetId, sentStatus, messageContent, sentTime);
    }
}
