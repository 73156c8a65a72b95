package app.chatroom2;

import live.dimo.iDimo.ui.chatroom.ChatroomActivity;

import app.ui.helper.SpanClickListener;

/**
 * Implements SpanClickListener around the activity; declares no methods itself.
 */
public final class ChatroomActivityHolder implements SpanClickListener {
    public final ChatroomActivity activity;

    public ChatroomActivityHolder(ChatroomActivity activity) {
        this.activity = activity;
    }
}
