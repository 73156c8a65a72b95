// Stand-in for RongCloud IM's server and local message store: in-process, no server.
// One process-wide object keeps every user's conversations, undelivered messages and the chat rooms (members and
// KV entries). Each connected RongIMClient is a session of one user; several may be connected in one process.
// Tokens are "rong-" + userId (the app's backend stand-in hands them out); any other non-empty token is the user id.
package io.rong.imlib;

import io.rong.common.rlog.RLog;
import io.rong.imlib.chatroom.base.RongChatRoomClient;
import io.rong.imlib.model.ChatRoomMemberAction;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.TypingStatus;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class LocalServer {
    public static final String TOKEN_PREFIX = "rong-";

    private static final LocalServer INSTANCE = new LocalServer();

    public static LocalServer get() {
        return INSTANCE;
    }

    private static final class Conv {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        int unread;
        boolean hidden;

        Conv(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    private static final class UserData {
        final Map<String, Conv> conversations = new LinkedHashMap<>();
        final List<Message> undelivered = new ArrayList<>();
    }

    private static final class Room {
        final LinkedHashSet<String> members = new LinkedHashSet<>();
        final LinkedHashMap<String, String> entries = new LinkedHashMap<>();
        final Map<String, String> autoDeleteOwners = new HashMap<>();
    }

    private final Map<String, UserData> users = new HashMap<>();
    private final Map<String, Room> rooms = new HashMap<>();
    private final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    private final List<RongIMClient> sessions = new ArrayList<>();
    private final AtomicInteger messageIds = new AtomicInteger();

    private LocalServer() {
    }

    /** The user id a token stands for, or null for an empty token. */
    public static String userIdOf(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        if (token.startsWith(TOKEN_PREFIX) && token.length() > TOKEN_PREFIX.length()) {
            return token.substring(TOKEN_PREFIX.length());
        }
        return token;
    }

    public static String objectNameOf(MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag != null ? tag.value() : content.getClass().getSimpleName();
    }

    static int flagOf(MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag != null ? tag.flag() : MessageTag.ISCOUNTED;
    }

    synchronized void registerTypes(List<Class<? extends MessageContent>> classes) {
        for (Class<? extends MessageContent> cls : classes) {
            MessageTag tag = cls.getAnnotation(MessageTag.class);
            if (tag != null) {
                types.put(tag.value(), cls);
            }
        }
    }

    public synchronized Class<? extends MessageContent> typeOf(String objectName) {
        return types.get(objectName);
    }

    /** What the receiver gets: the content encoded and decoded through its byte[] constructor, as on the wire. */
    static MessageContent transfer(MessageContent content) {
        byte[] data = content.encode();
        if (data != null) {
            try {
                Constructor<? extends MessageContent> decoder = content.getClass().getConstructor(byte[].class);
                return decoder.newInstance((Object) data);
            } catch (NoSuchMethodException e) {
                return content;
            } catch (Exception e) {
                RLog.e("LocalServer", "decode " + content.getClass().getName() + ": " + e);
            }
        }
        return content;
    }

    private UserData user(String userId) {
        UserData data = users.get(userId);
        if (data == null) {
            data = new UserData();
            users.put(userId, data);
        }
        return data;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.name() + ":" + targetId;
    }

    private Conv conv(String userId, Conversation.ConversationType type, String targetId, boolean create) {
        UserData data = user(userId);
        Conv conv = data.conversations.get(key(type, targetId));
        if (conv == null && create) {
            conv = new Conv(type, targetId);
            data.conversations.put(key(type, targetId), conv);
        }
        return conv;
    }

    private synchronized List<RongIMClient> sessionsOf(String userId) {
        List<RongIMClient> list = new ArrayList<>();
        for (RongIMClient client : sessions) {
            if (userId.equals(client.getCurrentUserId())) {
                list.add(client);
            }
        }
        return list;
    }

    // ---- sessions

    void connect(RongIMClient client) {
        List<Message> pending;
        synchronized (this) {
            if (!sessions.contains(client)) {
                sessions.add(client);
            }
            UserData data = user(client.getCurrentUserId());
            pending = new ArrayList<>(data.undelivered);
            data.undelivered.clear();
        }
        int left = pending.size();
        for (Message message : pending) {
            left--;
            client.dispatchReceived(message, left, false, true);
        }
    }

    void disconnect(RongIMClient client) {
        String userId = client.getCurrentUserId();
        List<String> joined = new ArrayList<>();
        synchronized (this) {
            sessions.remove(client);
            if (userId != null && sessionsOf(userId).isEmpty()) {
                for (Map.Entry<String, Room> e : rooms.entrySet()) {
                    if (e.getValue().members.contains(userId)) {
                        joined.add(e.getKey());
                    }
                }
            }
        }
        for (String roomId : joined) {
            quitRoom(userId, roomId);
        }
    }

    // ---- messages

    /**
     * Sends a message from senderId. The sender's copy is stored (if the type is stored) and the receivers get a
     * decoded copy. Chat-room messages go to the other members and are not stored. Returns null on success, else the
     * error.
     */
    RongIMClient.ErrorCode send(String senderId, Message message) {
        return send(senderId, message, false);
    }

    /** [server]: a push from the app's server, which reaches a chat room's members without being one. */
    private RongIMClient.ErrorCode send(String senderId, Message message, boolean server) {
        MessageContent content = message.getContent();
        if (content == null || message.getTargetId() == null || message.getConversationType() == null) {
            return RongIMClient.ErrorCode.PARAMETER_ERROR;
        }
        Conversation.ConversationType type = message.getConversationType();
        long now = System.currentTimeMillis();
        message.setSenderUserId(senderId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setObjectName(objectNameOf(content));
        message.setSentTime(now);
        message.setUId(UUID.randomUUID().toString());
        List<String> receivers = new ArrayList<>();
        synchronized (this) {
            if (type == Conversation.ConversationType.CHATROOM) {
                Room room = rooms.get(message.getTargetId());
                if (room == null || !(server || room.members.contains(senderId))) {
                    return RongIMClient.ErrorCode.NOT_IN_CHATROOM;
                }
                for (String member : room.members) {
                    if (!member.equals(senderId)) {
                        receivers.add(member);
                    }
                }
            } else if (type == Conversation.ConversationType.PRIVATE || type == Conversation.ConversationType.SYSTEM
                    || type == Conversation.ConversationType.ENCRYPTED) {
                receivers.add(message.getTargetId());
            }
            message.setSentStatus(Message.SentStatus.SENT);
            storeLocked(senderId, message, false);
        }
        notifyStore(senderId, type, message.getTargetId(), message);
        for (String receiver : receivers) {
            deliver(receiver, senderId, message);
        }
        return null;
    }

    /** Puts a message into another user's view: stored in the conversation with the sender, then handed to the sessions. */
    private void deliver(String receiverId, String senderId, Message sent) {
        Message copy = new Message();
        copy.setConversationType(sent.getConversationType());
        copy.setTargetId(sent.getConversationType() == Conversation.ConversationType.CHATROOM ? sent.getTargetId() : senderId);
        copy.setSenderUserId(senderId);
        copy.setContent(transfer(sent.getContent()));
        copy.setMessageDirection(Message.MessageDirection.RECEIVE);
        copy.setObjectName(sent.getObjectName());
        copy.setUId(sent.getUId());
        copy.setSentTime(sent.getSentTime());
        copy.setReceivedTime(System.currentTimeMillis());
        copy.setReceivedStatus(new Message.ReceivedStatus(0));
        List<RongIMClient> targets;
        synchronized (this) {
            storeLocked(receiverId, copy, true);
            targets = sessionsOf(receiverId);
            if (targets.isEmpty() && sent.getConversationType() != Conversation.ConversationType.CHATROOM) {
                user(receiverId).undelivered.add(copy);
            }
        }
        notifyStore(receiverId, copy.getConversationType(), copy.getTargetId(), copy);
        for (RongIMClient client : targets) {
            client.dispatchReceived(copy, 0, false, false);
        }
    }

    /** Stores the message in userId's conversation when its type is stored; counts it when counted and unread. */
    private void storeLocked(String userId, Message message, boolean incoming) {
        if (message.getConversationType() == Conversation.ConversationType.CHATROOM) {
            return;
        }
        int flag = flagOf(message.getContent());
        if ((flag & MessageTag.ISPERSISTED) == 0) {
            return;
        }
        Conv conv = conv(userId, message.getConversationType(), message.getTargetId(), true);
        message.setMessageId(messageIds.incrementAndGet());
        conv.messages.add(message);
        conv.hidden = false;
        if (incoming && (flag & 2) != 0 && !message.getReceivedStatus().isRead()) {
            conv.unread++;
        }
    }

    /** Inserts a message into userId's own store, as the app's insertIncomingMessage does. */
    Message insert(String userId, Message message, boolean incoming) {
        synchronized (this) {
            if (message.getUId() == null) {
                message.setUId(UUID.randomUUID().toString());
            }
            message.setObjectName(objectNameOf(message.getContent()));
            storeLocked(userId, message, incoming);
        }
        notifyStore(userId, message.getConversationType(), message.getTargetId(), message);
        return message;
    }

    /** As {@link #publish}, with the content of the registered type [objectName] decoded from its wire bytes; nothing when the type is not registered. */
    public void publish(String senderId, Conversation.ConversationType type, String targetId, String objectName, byte[] data) {
        Class<? extends MessageContent> cls = typeOf(objectName);
        if (cls == null) return;
        try {
            publish(senderId, type, targetId, cls.getConstructor(byte[].class).newInstance((Object) data));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends a message from a user who need not be connected, e.g. the backend's system accounts (system01...). */
    public void publish(String senderId, Conversation.ConversationType type, String targetId, MessageContent content) {
        send(senderId, Message.obtain(targetId, type, content), true);
    }

    private void notifyStore(String userId, Conversation.ConversationType type, String targetId, Message added) {
        for (RongIMClient client : sessionsOf(userId)) {
            client.dispatchStoreChanged(type, targetId, added);
        }
    }

    synchronized List<Message> history(String userId, Conversation.ConversationType type, String targetId) {
        Conv conv = conv(userId, type, targetId, false);
        return conv == null ? new ArrayList<Message>() : new ArrayList<>(conv.messages);
    }

    /** Newest first; keyword matched against the searchable words, or senderId against the sender when given. */
    List<Message> search(String userId, Conversation.ConversationType type, String targetId, String keyword, String senderId,
                         int count, long beginTime) {
        List<Message> all = history(userId, type, targetId);
        Collections.reverse(all);
        List<Message> found = new ArrayList<>();
        String needle = keyword == null ? "" : keyword.toLowerCase(Locale.ROOT);
        for (Message m : all) {
            if (beginTime > 0 && m.getSentTime() >= beginTime) {
                continue;
            }
            boolean match;
            if (senderId != null) {
                match = senderId.equals(m.getSenderUserId());
            } else {
                match = false;
                List<String> words = m.getContent() == null ? null : m.getContent().getSearchableWord();
                if (words != null && !needle.isEmpty()) {
                    for (String w : words) {
                        if (w != null && w.toLowerCase(Locale.ROOT).contains(needle)) {
                            match = true;
                            break;
                        }
                    }
                }
            }
            if (match) {
                found.add(m);
                if (count > 0 && found.size() >= count) {
                    break;
                }
            }
        }
        return found;
    }

    synchronized List<Conversation> conversations(String userId, Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        for (Conv conv : user(userId).conversations.values()) {
            if (conv.hidden || conv.messages.isEmpty()) {
                continue;
            }
            boolean wanted = types == null || types.length == 0;
            if (types != null) {
                for (Conversation.ConversationType t : types) {
                    wanted |= t == conv.type;
                }
            }
            if (!wanted) {
                continue;
            }
            Message last = conv.messages.get(conv.messages.size() - 1);
            Conversation c = new Conversation();
            c.setConversationType(conv.type);
            c.setTargetId(conv.targetId);
            c.setUnreadMessageCount(conv.unread);
            c.setLatestMessage(last.getContent());
            c.setLatestMessageDirection(last.getMessageDirection());
            c.setLatestMessageId(last.getMessageId());
            c.setSenderUserId(last.getSenderUserId());
            c.setObjectName(last.getObjectName());
            c.setSentTime(last.getSentTime());
            c.setReceivedTime(last.getReceivedTime());
            list.add(c);
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        return list;
    }

    synchronized int unreadCount(String userId, Conversation.ConversationType... types) {
        int total = 0;
        for (Conversation c : conversations(userId, types)) {
            total += c.getUnreadMessageCount();
        }
        return total;
    }

    void clearUnread(String userId, Conversation.ConversationType type, String targetId) {
        synchronized (this) {
            Conv conv = conv(userId, type, targetId, false);
            if (conv == null || conv.unread == 0) {
                return;
            }
            conv.unread = 0;
            for (Message m : conv.messages) {
                m.getReceivedStatus().setRead();
            }
        }
        notifyStore(userId, type, targetId, null);
    }

    /** Hides the conversation from the list (its messages stay) until a new message arrives. */
    boolean removeConversation(String userId, Conversation.ConversationType type, String targetId) {
        synchronized (this) {
            Conv conv = conv(userId, type, targetId, false);
            if (conv == null) {
                return false;
            }
            conv.hidden = true;
            conv.unread = 0;
        }
        notifyStore(userId, type, targetId, null);
        return true;
    }

    /** Removes the messages with these ids from the conversation of this user. */
    boolean deleteMessages(String userId, Conversation.ConversationType type, String targetId, int[] messageIds) {
        boolean removed = false;
        synchronized (this) {
            Conv conv = conv(userId, type, targetId, false);
            if (conv == null) {
                return false;
            }
            for (int id : messageIds) {
                removed |= conv.messages.removeIf(m -> m.getMessageId() == id);
            }
        }
        notifyStore(userId, type, targetId, null);
        return removed;
    }

    void typing(String senderId, Conversation.ConversationType type, String targetId, String objectName) {
        if (type != Conversation.ConversationType.PRIVATE) {
            return;
        }
        List<TypingStatus> statuses = Collections.singletonList(new TypingStatus(senderId, objectName, System.currentTimeMillis()));
        for (RongIMClient client : sessionsOf(targetId)) {
            client.dispatchTyping(type, senderId, statuses);
        }
    }

    // ---- chat rooms

    void joinRoom(String userId, String roomId) {
        Map<String, String> snapshot;
        List<RongIMClient> others = new ArrayList<>();
        boolean added;
        synchronized (this) {
            Room room = rooms.get(roomId);
            if (room == null) {
                room = new Room();
                rooms.put(roomId, room);
            }
            added = room.members.add(userId);
            snapshot = new LinkedHashMap<>(room.entries);
            for (String member : room.members) {
                if (!member.equals(userId)) {
                    others.addAll(sessionsOf(member));
                }
            }
        }
        for (RongIMClient client : sessionsOf(userId)) {
            RongChatRoomClient chatRoom = client.getChatRoomClient();
            chatRoom.dispatchKVSync(roomId);
            chatRoom.dispatchKVUpdate(roomId, snapshot);
        }
        if (added) {
            List<ChatRoomMemberAction> actions = Collections.singletonList(
                    new ChatRoomMemberAction(userId, ChatRoomMemberAction.ChatRoomMemberActionType.CHAT_ROOM_MEMBER_JOIN));
            for (RongIMClient client : others) {
                client.getChatRoomClient().dispatchMemberChange(new ArrayList<>(actions), roomId);
            }
        }
    }

    void quitRoom(String userId, String roomId) {
        Map<String, String> removed = new LinkedHashMap<>();
        List<RongIMClient> others = new ArrayList<>();
        synchronized (this) {
            Room room = rooms.get(roomId);
            if (room == null || !room.members.remove(userId)) {
                return;
            }
            for (Map.Entry<String, String> e : new ArrayList<>(room.autoDeleteOwners.entrySet())) {
                if (userId.equals(e.getValue())) {
                    removed.put(e.getKey(), room.entries.remove(e.getKey()));
                    room.autoDeleteOwners.remove(e.getKey());
                }
            }
            for (String member : room.members) {
                others.addAll(sessionsOf(member));
            }
            if (room.members.isEmpty()) {
                rooms.remove(roomId);
            }
        }
        List<ChatRoomMemberAction> actions = Collections.singletonList(
                new ChatRoomMemberAction(userId, ChatRoomMemberAction.ChatRoomMemberActionType.CHAT_ROOM_MEMBER_QUIT));
        for (RongIMClient client : others) {
            if (!removed.isEmpty()) {
                client.getChatRoomClient().dispatchKVRemove(roomId, new LinkedHashMap<>(removed));
            }
            client.getChatRoomClient().dispatchMemberChange(new ArrayList<>(actions), roomId);
        }
    }

    synchronized boolean isMember(String userId, String roomId) {
        Room room = rooms.get(roomId);
        return room != null && room.members.contains(userId);
    }

    /** Sets one entry (overwriting any owner's) and tells every member, the setter too. */
    boolean setEntry(String userId, String roomId, String key, String value, boolean autoDelete) {
        List<RongIMClient> members = new ArrayList<>();
        synchronized (this) {
            Room room = rooms.get(roomId);
            if (room == null || !room.members.contains(userId)) {
                return false;
            }
            room.entries.put(key, value);
            if (autoDelete) {
                room.autoDeleteOwners.put(key, userId);
            } else {
                room.autoDeleteOwners.remove(key);
            }
            for (String member : room.members) {
                members.addAll(sessionsOf(member));
            }
        }
        Map<String, String> change = new LinkedHashMap<>();
        change.put(key, value);
        for (RongIMClient client : members) {
            client.getChatRoomClient().dispatchKVUpdate(roomId, new LinkedHashMap<>(change));
        }
        return true;
    }

    public synchronized Map<String, String> entries(String roomId) {
        Room room = rooms.get(roomId);
        return room == null ? new LinkedHashMap<String, String>() : new LinkedHashMap<>(room.entries);
    }

    public synchronized List<String> members(String roomId) {
        Room room = rooms.get(roomId);
        return room == null ? new ArrayList<String>() : new ArrayList<>(room.members);
    }

    /** Forgets every user, room and session (for tests). */
    public synchronized void reset() {
        users.clear();
        rooms.clear();
        sessions.clear();
    }
}
