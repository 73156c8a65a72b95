// Stand-in for RongCloud IM's UnReadMessageManager: in-process, no server. Tells observers the unread total of their
// conversation types, at once and whenever the connected user's store changes (on the main thread).
package io.rong.imkit.manager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UnReadMessageManager {
    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }

    private static final UnReadMessageManager INSTANCE = new UnReadMessageManager();

    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> observers = new ConcurrentHashMap<>();

    public static UnReadMessageManager getInstance() {
        return INSTANCE;
    }

    public void addForeverObserver(Conversation.ConversationType[] types, IUnReadMessageObserver observer) {
        observers.put(observer, types);
        RongIMClient.runOnMain(() -> notify(observer, types));
    }

    public void removeForeverObserver(IUnReadMessageObserver observer) {
        observers.remove(observer);
    }

    /** Recounts for every observer. */
    public void refresh() {
        RongIMClient.runOnMain(() -> {
            for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> e : observers.entrySet()) {
                notify(e.getKey(), e.getValue());
            }
        });
    }

    private void notify(IUnReadMessageObserver observer, Conversation.ConversationType[] types) {
        if (observers.containsKey(observer)) {
            observer.onCountChanged(RongIMClient.getInstance().getUnreadCount(types));
        }
    }
}
