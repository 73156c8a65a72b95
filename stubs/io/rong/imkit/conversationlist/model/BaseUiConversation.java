// Stand-in for RongCloud IM's BaseUiConversation: in-process, no server. A conversation as a row of the list shows it.
package io.rong.imkit.conversationlist.model;

import android.content.Context;

import io.rong.imlib.model.Conversation;

public class BaseUiConversation {
    public Conversation mCore;
    protected Context mContext;

    public BaseUiConversation(Context context, Conversation conversation) {
        mContext = context;
        mCore = conversation;
    }

    public Conversation getConversation() {
        return mCore;
    }
}
