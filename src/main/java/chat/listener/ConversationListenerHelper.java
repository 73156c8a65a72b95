/*
 * Static adapters that turn a ConversationIdentifier into the type and target id arguments a
 * ConversationEventListener expects, for cleared messages, cleared unread status and saved drafts.
 * A null identifier is replaced by ConversationType.NONE with an empty target id, so the listener
 * is still called in that case. The channel, target-event, channel-change and message-status
 * methods have empty bodies and never reach the listener. Each forwarding method dereferences
 * listener unconditionally, so callers must pass a non-null one.
 */
package chat.listener;

import io.rong.imkit.ConversationEventListener;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;

public abstract class ConversationListenerHelper {
    /**
     * 空实现。
     */
    public static void notifyChannelUpdate(ConversationEventListener listener, String targetId, String channelName, IRongCoreEnum.UltraGroupChannelType channelType) {
    }

    /**
     * 空实现。
     */
    public static void notifyTargetEvent(ConversationEventListener listener, String targetId, String eventType) {
    }

    /**
     * 空实现。
     */
    public static void notifyChannelChange(ConversationEventListener listener, String channelName, String eventType, String extra) {
    }

    /**
     * 通知清除消息。调用方法：onClearedMessage
     *
     * @param listener 会话事件监听器
     * @param conversationIdentifier 会话标识符
     */
    public static void notifyClearedMessage(ConversationEventListener listener, ConversationIdentifier conversationIdentifier) {
        // Only the type and target id are read from the identifier; any other data it carries is
        // not passed on.
        if (conversationIdentifier != null) {
            listener.onClearedMessage(conversationIdentifier.getType(), conversationIdentifier.getTargetId());
        } else {
            // Fallback for a null identifier: the callback still fires, with NONE and an empty
            // target id, instead of being skipped.
            listener.onClearedMessage(Conversation.ConversationType.NONE, "");
        }
    }

    /**
     * 通知清除未读状态。调用方法：onClearedUnreadStatus
     *
     * @param listener 会话事件监听器
     * @param conversationIdentifier 会话标识符
     */
    public static void notifyClearedUnreadStatus(ConversationEventListener listener, ConversationIdentifier conversationIdentifier) {
        if (conversationIdentifier != null) {
            listener.onClearedUnreadStatus(conversationIdentifier.getType(), conversationIdentifier.getTargetId());
        } else {
            listener.onClearedUnreadStatus(Conversation.ConversationType.NONE, "");
        }
    }

    /**
     * 空实现。
     */
    public static void notifyMessageStatus(ConversationEventListener listener, int messageId, Conversation.ConversationType conversationType, String targetId, Message.ReceivedStatus receivedStatus) {
    }

    /**
     * 通知保存草稿。调用方法：onSaveDraft
     *
     * @param listener 会话事件监听器
     * @param conversationIdentifier 会话标识符
     * @param draft 草稿
     */
    public static void notifySaveDraft(ConversationEventListener listener, ConversationIdentifier conversationIdentifier, String draft) {
        if (conversationIdentifier != null) {
            // The draft is passed through as given, including null, in both branches.
            listener.onSaveDraft(conversationIdentifier.getType(), conversationIdentifier.getTargetId(), draft);
        } else {
            listener.onSaveDraft(Conversation.ConversationType.NONE, "", draft);
        }
    }
}
