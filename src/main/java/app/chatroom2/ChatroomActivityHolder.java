package app.chatroom2;

import live.dimo.iDimo.ui.chatroom.ChatroomActivity;

import app.ui.helper.ChatroomCallback;

/**
 * Implements ChatroomCallback around the activity; declares no methods itself.
 */
public final class ChatroomActivityHolder implements ChatroomCallback {
    public final ChatroomActivity activity;

    public ChatroomActivityHolder(ChatroomActivity activity) {
        this.activity = activity;
    }
}
