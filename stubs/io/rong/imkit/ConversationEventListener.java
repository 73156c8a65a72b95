// Stand-in for RongCloud IM's ConversationEventListener: in-process, no server. Told of conversation-level changes.
package io.rong.imkit;

import io.rong.imlib.model.Conversation;

public interface ConversationEventListener {
    default void onSaveDraft(Conversation.ConversationType type, String targetId, String content) {
    }

    default void onClearedMessage(Conversation.ConversationType type, String targetId) {
    }

    default void onClearedUnreadStatus(Conversation.ConversationType type, String targetId) {
    }

    default void onConversationRemoved(Conversation.ConversationType type, String targetId) {
    }
}
