// Stand-in for RongCloud IM's RongIMClient: in-process, no server. One instance is one session of one user on
// LocalServer; getInstance() is the app's session, createClient() makes more (a test may connect several users).
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.chatroom.base.RongChatRoomClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.InitOption;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.TypingStatus;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {
    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        NOT_IN_CHATROOM(23406, "not in the chat room"),
        RC_NET_UNAVAILABLE(30002, "not connected"),
        PARAMETER_ERROR(33003, "parameter error");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT, RC_CONNECTION_EXIST
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public void onDatabaseOpened(DatabaseOpenStatus status) {
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTING, CONNECTED, UNCONNECTED, SIGN_OUT
        }

        void onChanged(ConnectionStatus status);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface ChatRoomActionListener {
        default void onJoining(String roomId) {
        }

        default void onJoined(String roomId) {
        }

        default void onQuited(String roomId) {
        }

        default void onError(String roomId, ErrorCode code) {
        }
    }

    public interface TypingStatusListener {
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> statuses);
    }

    /** Told when this user's stored messages change: a message stored (added), unread cleared or a conversation removed (added null). */
    public interface StoreListener {
        void onStoreChanged(Conversation.ConversationType type, String targetId, Message added);
    }

    private static final RongIMClient DEFAULT = new RongIMClient();

    private static Context appContext;
    private static String appKey;
    private static InitOption initOption;

    private volatile String currentUserId;
    private volatile ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private final CopyOnWriteArrayList<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<ConnectionStatusListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<TypingStatusListener> typingListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<StoreListener> storeListeners = new CopyOnWriteArrayList<>();
    private volatile ChatRoomActionListener chatRoomActionListener;
    private final RongChatRoomClient chatRoomClient = new RongChatRoomClient();

    protected RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return DEFAULT;
    }

    /** Another session in this process (tests connect a second user with it). */
    public static RongIMClient createClient() {
        return new RongIMClient();
    }

    public static void init(Context context, String key, InitOption option) {
        appContext = context == null ? null : context.getApplicationContext();
        appKey = key;
        initOption = option;
    }

    public static Context getContext() {
        return appContext;
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> classes) {
        LocalServer.get().registerTypes(classes);
    }

    public static void setChatRoomActionListener(ChatRoomActionListener listener) {
        DEFAULT.chatRoomActionListener = listener;
    }

    public static void connect(String token, ConnectCallback callback) {
        DEFAULT.open(token, callback);
    }

    /** Connects this session as the user the token stands for. */
    public void open(String token, ConnectCallback callback) {
        String userId = LocalServer.userIdOf(token);
        if (userId == null) {
            if (callback != null) {
                callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            }
            return;
        }
        if (currentUserId != null) {
            LocalServer.get().disconnect(this);
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        currentUserId = userId;
        if (callback != null) {
            callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) {
            callback.onSuccess(userId);
        }
        LocalServer.get().connect(this);
    }

    public void disconnect() {
        LocalServer.get().disconnect(this);
        currentUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    public void logout() {
        LocalServer.get().disconnect(this);
        currentUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus status) {
        this.status = status;
        for (ConnectionStatusListener listener : connectionListeners) {
            listener.onChanged(status);
        }
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public boolean isConnected() {
        return currentUserId != null;
    }

    public RongChatRoomClient getChatRoomClient() {
        return chatRoomClient;
    }

    public void addConnectionStatusListener(ConnectionStatusListener listener) {
        connectionListeners.addIfAbsent(listener);
    }

    public void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.addIfAbsent(listener);
    }

    public void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    public void addTypingStatusListener(TypingStatusListener listener) {
        typingListeners.addIfAbsent(listener);
    }

    public void removeTypingStatusListener(TypingStatusListener listener) {
        typingListeners.remove(listener);
    }

    public void addStoreListener(StoreListener listener) {
        storeListeners.addIfAbsent(listener);
    }

    public void removeStoreListener(StoreListener listener) {
        storeListeners.remove(listener);
    }

    void dispatchReceived(Message message, int left, boolean hasPackage, boolean offline) {
        for (OnReceiveMessageWrapperListener listener : receiveListeners) {
            listener.onReceived(message, left, hasPackage, offline);
        }
    }

    void dispatchStoreChanged(Conversation.ConversationType type, String targetId, Message added) {
        for (StoreListener listener : storeListeners) {
            listener.onStoreChanged(type, targetId, added);
        }
    }

    void dispatchTyping(Conversation.ConversationType type, String targetId, Collection<TypingStatus> statuses) {
        for (TypingStatusListener listener : typingListeners) {
            listener.onTypingStatusChanged(type, targetId, statuses);
        }
    }

    // ---- messages

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (callback != null) {
            callback.onAttached(message);
        }
        RongIMClient.ErrorCode error = currentUserId == null ? ErrorCode.RC_NET_UNAVAILABLE
                : LocalServer.get().send(currentUserId, message);
        if (error != null) {
            message.setSentStatus(Message.SentStatus.FAILED);
            if (callback != null) {
                callback.onError(message, error);
            }
        } else if (callback != null) {
            callback.onSuccess(message);
        }
    }

    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
        if (currentUserId != null) {
            LocalServer.get().typing(currentUserId, type, targetId, typingContentType);
        }
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content,
                                      ResultCallback<Message> callback) {
        insertIncomingMessage(type, targetId, senderUserId, receivedStatus, content, System.currentTimeMillis(), callback);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      ResultCallback<Message> callback) {
        if (currentUserId == null || content == null) {
            if (callback != null) {
                callback.onError(currentUserId == null ? ErrorCode.RC_NET_UNAVAILABLE : ErrorCode.PARAMETER_ERROR);
            }
            return;
        }
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderUserId);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setReceivedStatus(receivedStatus == null ? new Message.ReceivedStatus(0) : receivedStatus);
        message.setSentTime(sentTime);
        message.setReceivedTime(System.currentTimeMillis());
        LocalServer.get().insert(currentUserId, message, true);
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        return currentUserId == null ? new java.util.ArrayList<Message>() : LocalServer.get().history(currentUserId, type, targetId);
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        if (currentUserId == null) {
            callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
            return;
        }
        callback.onSuccess(LocalServer.get().conversations(currentUserId, types));
    }

    public int getUnreadCount(Conversation.ConversationType... types) {
        return currentUserId == null ? 0 : LocalServer.get().unreadCount(currentUserId, types);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        if (currentUserId != null) {
            LocalServer.get().clearUnread(currentUserId, type, targetId);
        }
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        if (currentUserId == null) {
            if (callback != null) {
                callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
            }
            return;
        }
        boolean removed = LocalServer.get().removeConversation(currentUserId, type, targetId);
        if (callback != null) {
            callback.onSuccess(removed);
        }
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, int[] messageIds, ResultCallback<Boolean> callback) {
        if (currentUserId == null) {
            if (callback != null) {
                callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
            }
            return;
        }
        boolean removed = LocalServer.get().deleteMessages(currentUserId, type, targetId, messageIds);
        if (callback != null) {
            callback.onSuccess(removed);
        }
    }

    // ---- chat rooms

    public void joinChatRoom(String roomId, int defMessageCount, OperationCallback callback) {
        ChatRoomActionListener actions = chatRoomActionListener;
        if (currentUserId == null || roomId == null || roomId.isEmpty()) {
            ErrorCode code = currentUserId == null ? ErrorCode.RC_NET_UNAVAILABLE : ErrorCode.PARAMETER_ERROR;
            if (actions != null) {
                actions.onError(roomId, code);
            }
            if (callback != null) {
                callback.onError(code);
            }
            return;
        }
        if (actions != null) {
            actions.onJoining(roomId);
        }
        LocalServer.get().joinRoom(currentUserId, roomId);
        if (actions != null) {
            actions.onJoined(roomId);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void quitChatRoom(String roomId, OperationCallback callback) {
        if (currentUserId != null) {
            LocalServer.get().quitRoom(currentUserId, roomId);
        }
        ChatRoomActionListener actions = chatRoomActionListener;
        if (actions != null) {
            actions.onQuited(roomId);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void forceSetChatRoomEntry(String roomId, String key, String value, boolean sendNotification, boolean autoDelete,
                                      String notificationExtra, OperationCallback callback) {
        boolean done = currentUserId != null && LocalServer.get().setEntry(currentUserId, roomId, key, value, autoDelete);
        if (callback != null) {
            if (done) {
                callback.onSuccess();
            } else {
                callback.onError(currentUserId == null ? ErrorCode.RC_NET_UNAVAILABLE : ErrorCode.NOT_IN_CHATROOM);
            }
        }
    }

    /** Runs on the main thread (at once when already on it). */
    public static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
