// Stand-in for RongCloud IM's built-in message templates: in-process, no server. Shows every content no registered
// template takes as one line of text (in a view with the app's rc_text id when it has one).
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.LocalServer;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.List;

public class DefaultMessageItemProvider extends BaseMessageItemProvider<MessageContent> {
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        TextView text = new TextView(context);
        int id = resId(context, "rc_text", "id");
        if (id != 0) {
            text.setId(id);
        }
        text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(context, text);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, MessageContent content,
                                                UiMessage uiMessage, int position, List<UiMessage> list,
                                                IViewProviderListener<UiMessage> listener) {
        if (uiMessage.getContentSpannable() == null) {
            uiMessage.setContentSpannable(new SpannableStringBuilder(getSummarySpannable(holder.getContext(), content)));
        }
        ((TextView) holder.itemView).setText(uiMessage.getContentSpannable());
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, MessageContent content, UiMessage uiMessage, int position,
                                  List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent content) {
        // This stub returns true for every content, so this one template draws every message that
        // no registered template takes. RongCloud's kit instead ships separate templates for text,
        // image, voice and its other built-in kinds.
        return true;
    }

    @Override
    public Spannable getSummarySpannable(Context context, MessageContent content) {
        String text;
        if (content instanceof TextMessage) {
            text = ((TextMessage) content).getContent();
        } else if (content instanceof InformationNotificationMessage) {
            text = ((InformationNotificationMessage) content).getMessage();
        } else if (content instanceof ImageMessage) {
            text = "[Image]";
        } else if (content instanceof VoiceMessage) {
            text = "[Voice] " + ((VoiceMessage) content).getDuration() + "\"";
        } else if (content instanceof HQVoiceMessage) {
            text = "[Voice] " + ((HQVoiceMessage) content).getDuration() + "\"";
        } else if (content instanceof SightMessage) {
            text = "[Video]";
        } else {
            text = "[" + LocalServer.objectNameOf(content) + "]";
        }
        return new SpannableString(text == null ? "" : text);
    }
}
