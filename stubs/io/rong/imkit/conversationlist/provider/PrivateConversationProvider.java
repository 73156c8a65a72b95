// Stand-in for RongCloud IM's PrivateConversationProvider: in-process, no server. A private conversation's row in the
// conversation list (the app's rc_conversationlist_item layout when it has one): name, last message, unread count.
package io.rong.imkit.conversationlist.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class PrivateConversationProvider implements IViewProvider<BaseUiConversation> {
    private static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    @Override
    public boolean isItemViewType(BaseUiConversation item) {
        return item != null && item.mCore != null && item.mCore.getConversationType() == Conversation.ConversationType.PRIVATE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int layout = context.getResources().getIdentifier("rc_conversationlist_item", "layout", context.getPackageName());
        View row;
        if (layout != 0) {
            row = LayoutInflater.from(context).inflate(layout, parent, false);
        } else {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(LinearLayout.VERTICAL);
            String[] names = {"rc_conversation_title", "rc_conversation_content", "rc_conversation_unread_count"};
            for (String name : names) {
                TextView text = new TextView(context);
                text.setId(id(context, name));
                line.addView(text);
            }
            row = line;
        }
        return new ViewHolder(context, row);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void bindViewHolder(ViewHolder holder, BaseUiConversation item, int position, List<BaseUiConversation> list,
                               IViewProviderListener<BaseUiConversation> listener) {
        Context context = holder.getContext();
        Conversation core = item.mCore;
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(core.getTargetId());
        holder.setText(id(context, "rc_conversation_title"), user != null && user.getName() != null ? user.getName() : core.getTargetId());
        MessageContent latest = core.getLatestMessage();
        CharSequence summary = "";
        if (latest != null) {
            for (IMessageProvider provider : RongConfigCenter.conversationConfig().getMessageListProvider()) {
                if (provider.isSummaryType(latest)) {
                    Spannable spannable = provider.getSummarySpannable(context, latest);
                    summary = spannable == null ? "" : spannable;
                    break;
                }
            }
        }
        holder.setText(id(context, "rc_conversation_content"), summary);
        int unread = core.getUnreadMessageCount();
        holder.setText(id(context, "rc_conversation_unread_count"), unread > 99 ? "99+" : String.valueOf(unread));
        holder.setVisible(id(context, "rc_conversation_unread"), unread > 0);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onViewClick(position, item);
            }
        });
    }
}
