// Stand-in for RongCloud IM's IMCenter: in-process, no server. The kit over the app's RongIMClient session: it runs
// the message interceptor, hands received messages to the kit listeners, tells the conversation listeners of removed
// conversations and keeps the unread counters current.
package io.rong.imkit;

import android.content.Context;

import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.InitOption;
import io.rong.imlib.model.Message;

import java.util.concurrent.CopyOnWriteArrayList;

public class IMCenter {
    public enum VoiceMessageType {
        Ordinary, HighQuality
    }

    private static final IMCenter INSTANCE = new IMCenter();

    private Context context;
    private volatile MessageInterceptor messageInterceptor;
    private volatile VoiceMessageType voiceMessageType = VoiceMessageType.Ordinary;
    private final CopyOnWriteArrayList<RongIMClient.OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<ConversationEventListener> conversationListeners = new CopyOnWriteArrayList<>();
    private boolean hooked;

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey, InitOption option) {
        RongIMClient.init(context, appKey, option);
        INSTANCE.context = context == null ? null : context.getApplicationContext();
        INSTANCE.hook();
    }

    private synchronized void hook() {
        if (hooked) {
            return;
        }
        hooked = true;
        RongIMClient client = RongIMClient.getInstance();
        client.addOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                MessageInterceptor interceptor = messageInterceptor;
                if (interceptor != null && interceptor.interceptReceivedMessage(message, left, hasPackage, offline)) {
                    return true;
                }
                boolean handled = false;
                for (RongIMClient.OnReceiveMessageWrapperListener listener : receiveListeners) {
                    handled |= listener.onReceived(message, left, hasPackage, offline);
                }
                return handled;
            }
        });
        client.addStoreListener((type, targetId, added) -> UnReadMessageManager.getInstance().refresh());
    }

    public Context getContext() {
        return context;
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        messageInterceptor = interceptor;
    }

    /**
     * The type is only stored, and nothing in this stub reads it. RongCloud's kit uses it to
     * choose between high-quality and ordinary voice messages when recording.
     */
    public void setVoiceMessageType(VoiceMessageType type) {
        voiceMessageType = type;
    }

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        hook();
        receiveListeners.addIfAbsent(listener);
    }

    public void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    public void addConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.getInstance().addConnectionStatusListener(listener);
    }

    public void connect(String token, RongIMClient.ConnectCallback callback) {
        hook();
        RongIMClient.getInstance().open(token, callback);
    }

    /** Sends through the app's session unless the interceptor stops it before or after sending. */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        MessageInterceptor interceptor = messageInterceptor;
        if (interceptor != null && interceptor.interceptOnSendMessage(message)) {
            return;
        }
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                if (callback != null) {
                    callback.onAttached(m);
                }
            }

            @Override
            public void onSuccess(Message m) {
                MessageInterceptor after = messageInterceptor;
                if (after != null) {
                    after.interceptOnSentMessage(m);
                }
                if (callback != null) {
                    callback.onSuccess(m);
                }
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(m, errorCode);
                }
            }
        });
    }

    public void addConversationEventListener(ConversationEventListener listener) {
        conversationListeners.addIfAbsent(listener);
    }

    public void removeConversationEventListener(ConversationEventListener listener) {
        conversationListeners.remove(listener);
    }

    /** Removes the conversation from the list; once removed the conversation listeners are told. */
    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean removed) {
                for (ConversationEventListener listener : conversationListeners) {
                    listener.onConversationRemoved(type, targetId);
                }
                if (callback != null) {
                    callback.onSuccess(removed);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    /** Deletes the messages; the open message list drops them (MessageViewModel hears the store change). */
    public void deleteMessages(Conversation.ConversationType type, String targetId, int[] messageIds, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(type, targetId, messageIds, callback);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }
}
