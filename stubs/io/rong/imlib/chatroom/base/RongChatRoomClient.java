// Stand-in for RongCloud IM's RongChatRoomClient: in-process, no server. The chat-room listeners of one session.
package io.rong.imlib.chatroom.base;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.ChatRoomMemberAction;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongChatRoomClient {
    public interface KVStatusListener {
        void onChatRoomKVSync(String roomId);

        void onChatRoomKVUpdate(String roomId, Map<String, String> chatRoomKvMap);

        void onChatRoomKVRemove(String roomId, Map<String, String> chatRoomKvMap);
    }

    public interface ChatRoomMemberActionListener {
        void onMemberChange(List<ChatRoomMemberAction> chatRoomMemberActions, String roomId);
    }

    private final CopyOnWriteArrayList<KVStatusListener> kvListeners = new CopyOnWriteArrayList<>();
    private volatile ChatRoomMemberActionListener memberListener;

    public static RongChatRoomClient getInstance() {
        return RongIMClient.getInstance().getChatRoomClient();
    }

    public static void setChatRoomMemberListener(ChatRoomMemberActionListener listener) {
        getInstance().memberListener = listener;
    }

    public void setMemberListener(ChatRoomMemberActionListener listener) {
        memberListener = listener;
    }

    public void addKVStatusListener(KVStatusListener listener) {
        kvListeners.addIfAbsent(listener);
    }

    public void removeKVStatusListener(KVStatusListener listener) {
        kvListeners.remove(listener);
    }

    /**
     * Each dispatch method calls every registered listener in turn on the caller's own thread. In
     * RongCloud's client, these callbacks are raised by the library itself when the server reports
     * chat-room changes; they are not raised through public dispatch calls like these.
     */
    public void dispatchKVSync(String roomId) {
        for (KVStatusListener listener : kvListeners) {
            listener.onChatRoomKVSync(roomId);
        }
    }

    public void dispatchKVUpdate(String roomId, Map<String, String> entries) {
        for (KVStatusListener listener : kvListeners) {
            listener.onChatRoomKVUpdate(roomId, entries);
        }
    }

    public void dispatchKVRemove(String roomId, Map<String, String> entries) {
        for (KVStatusListener listener : kvListeners) {
            listener.onChatRoomKVRemove(roomId, entries);
        }
    }

    public void dispatchMemberChange(List<ChatRoomMemberAction> actions, String roomId) {
        ChatRoomMemberActionListener listener = memberListener;
        if (listener != null) {
            listener.onMemberChange(actions, roomId);
        }
    }
}
