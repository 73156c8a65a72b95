// Stand-in for RongCloud IM's BaseMessageItemProvider: in-process, no server. A template's row is the app's
// rc_message_item layout (portraits, name, time) with the template's own content view in its rc_content frame, a
// bubble behind it (sent: the app's colour, received: light grey) unless the template turns the bubble off, and the
// rc_layout column at the sender's side.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.Date;
import java.util.List;

public abstract class BaseMessageItemProvider<T extends MessageContent> implements IMessageProvider<T> {
    /** Click types reported to IViewProviderListener. */
    public static final int CLICK_CONTENT = -1;
    public static final int LONG_CLICK_CONTENT = -2;

    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    /** A row: the frame around the template's content holder. */
    public static class RowHolder extends ViewHolder {
        public final ViewHolder content;

        public RowHolder(Context context, View itemView, ViewHolder content) {
            super(context, itemView);
            this.content = content;
        }
    }

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T content,
                                                         UiMessage uiMessage, int position, List<UiMessage> list,
                                                         IViewProviderListener<UiMessage> listener);

    protected abstract boolean onItemClick(ViewHolder holder, T content, UiMessage uiMessage, int position,
                                           List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    protected boolean onItemLongClick(ViewHolder holder, T content, UiMessage uiMessage, int position,
                                      List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    protected abstract boolean isMessageViewType(MessageContent content);

    @Override
    public boolean isItemViewType(UiMessage item) {
        return item != null && item.getContent() != null && isMessageViewType(item.getContent());
    }

    @Override
    public boolean isSummaryType(MessageContent content) {
        return content != null && isMessageViewType(content);
    }

    @Override
    public abstract Spannable getSummarySpannable(Context context, T content);

    static int resId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View row = null;
        ViewGroup frame = null;
        int layout = resId(context, "rc_message_item", "layout");
        if (layout != 0) {
            row = LayoutInflater.from(context).inflate(layout, parent, false);
            View found = row.findViewById(resId(context, "rc_content", "id"));
            frame = found instanceof ViewGroup ? (ViewGroup) found : null;
        }
        if (frame == null) {
            LinearLayout line = new LinearLayout(context);
            line.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            frame = new FrameLayout(context);
            line.addView(frame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row = line;
        }
        ViewHolder content = onCreateMessageContentViewHolder(frame, viewType);
        if (content.itemView.getParent() == null) {
            frame.addView(content.itemView);
        }
        return new RowHolder(context, row, content);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list,
                               IViewProviderListener<UiMessage> listener) {
        ViewHolder content = holder instanceof RowHolder ? ((RowHolder) holder).content : holder;
        Context context = holder.getContext();
        boolean sent = uiMessage.getMessageDirection() == Message.MessageDirection.SEND;
        holder.setVisible(resId(context, "rc_left_portrait", "id"), mConfig.showPortrait && !sent);
        holder.setVisible(resId(context, "rc_right_portrait", "id"), mConfig.showPortrait && sent);
        UserInfo user = uiMessage.getUserInfo();
        holder.setText(resId(context, "rc_title", "id"), user != null && user.getName() != null ? user.getName() : uiMessage.getSenderUserId());
        holder.setVisible(resId(context, "rc_title", "id"), !sent);
        holder.setText(resId(context, "rc_time", "id"), DateFormat.getTimeFormat(context).format(new Date(uiMessage.getSentTime())));
        View bubble = holder.getView(resId(context, "rc_content", "id"));
        if (bubble != null) {
            // This stub paints a flat colour where RongCloud IMKit draws its bubble images.
            bubble.setBackgroundColor(!mConfig.showContentBubble ? 0 : sent ? 0xFF7D5FF7 : 0xFFF5F5F5);
        }
        View column = holder.getView(resId(context, "rc_layout", "id"));
        if (column instanceof LinearLayout) {
            ((LinearLayout) column).setGravity(sent ? Gravity.END : Gravity.START);
        }
        T data = (T) uiMessage.getContent();
        content.itemView.setOnClickListener(v -> {
            if (onItemClick(content, data, uiMessage, position, list, listener)) {
                return;
            }
            RongIM.ConversationClickListener click = RongIM.getConversationClickListener();
            if (click != null && click.onMessageClick(v.getContext(), v, uiMessage.getMessage())) {
                return;
            }
            if (listener != null) {
                listener.onViewClick(CLICK_CONTENT, uiMessage);
            }
        });
        content.itemView.setOnLongClickListener(v -> {
            if (onItemLongClick(content, data, uiMessage, position, list, listener)) {
                return true;
            }
            RongIM.ConversationClickListener click = RongIM.getConversationClickListener();
            if (click != null && click.onMessageLongClick(v.getContext(), v, uiMessage.getMessage())) {
                return true;
            }
            return listener != null && listener.onViewLongClick(LONG_CLICK_CONTENT, uiMessage);
        });
        bindMessageContentViewHolder(content, holder, data, uiMessage, position, list, listener);
    }
}
