// Stand-in for RongCloud IM's ChannelClient: in-process, no server. Message search in the connected user's store.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

public class ChannelClient {
    private static final ChannelClient INSTANCE = new ChannelClient();

    public static ChannelClient getInstance() {
        return INSTANCE;
    }

    /** Messages whose searchable words contain keyword, newest first, sent before beginTime (0: any). */
    public void searchMessages(Conversation.ConversationType type, String targetId, String channelId, String keyword,
                               int count, long beginTime, RongIMClient.ResultCallback<List<Message>> callback) {
        String userId = RongIMClient.getInstance().getCurrentUserId();
        if (userId == null) {
            callback.onError(RongIMClient.ErrorCode.RC_NET_UNAVAILABLE);
            return;
        }
        callback.onSuccess(LocalServer.get().search(userId, type, targetId, keyword, null, count, beginTime));
    }

    /** Messages sent by senderUserId, newest first, sent before beginTime (0: any). */
    public void searchMessagesByUser(Conversation.ConversationType type, String targetId, String channelId, String senderUserId,
                                     int count, long beginTime, RongIMClient.ResultCallback<List<Message>> callback) {
        String userId = RongIMClient.getInstance().getCurrentUserId();
        if (userId == null) {
            callback.onError(RongIMClient.ErrorCode.RC_NET_UNAVAILABLE);
            return;
        }
        callback.onSuccess(LocalServer.get().search(userId, type, targetId, null, senderUserId == null ? "" : senderUserId,
                count, beginTime));
    }
}
