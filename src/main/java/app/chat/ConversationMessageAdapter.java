/*
 * Restyles each message row after the library adapter has bound it. Rows with no sender portrait
 * get the default conversation portrait. Text and quote messages get a direction-dependent text
 * and link color, and their link spans are removed. Voice messages get the same color on their
 * duration label. The message direction picks both the portrait view id and the color, and an
 * event tagged "tag_get_user_detail" makes every row rebind.
 */
package app.chat;

import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.MessageListAdapter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.HQVoiceMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import live.dimo.iDimo.R;
import live.dimo.iDimo.entity.user.AppUserInfoDetailSimple;
import live.dimo.iDimo.im.message.user.UserQuoteMsg;

import org.simple.eventbus.Subscriber;

public final class ConversationMessageAdapter extends MessageListAdapter {
    public ConversationMessageAdapter(IViewProviderListener iViewProviderListener) {
        super(iViewProviderListener);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return super.onCreateViewHolder(viewGroup, viewType);
    }

    /**
     * The event payload is never read; it only triggers notifyDataSetChanged, so every visible row
     * runs onBindViewHolder again with current user info.
     */
    @Subscriber(tag = "tag_get_user_detail")
    public void onUserDetail(AppUserInfoDetailSimple simpleBean) {
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(ViewHolder otherViewHolder, int position) {
        // The library binding runs first, so the styling below is applied on top of views it has
        // already filled.
        super.onBindViewHolder(otherViewHolder, position);
        UiMessage item = getItem(position);
        UserInfo userInfo = item.getUserInfo();
        Message message = item.getMessage();
        // This is true for outgoing messages and selects the send-side ids and color; for example,
        // a received message uses rc_receive_user_icon and color_7A.
        boolean equals = message.getMessageDirection().equals(Message.MessageDirection.SEND);
        // Without a portrait, fall back to the default conversation portrait.
        if (userInfo == null || userInfo.getPortraitUri() == null) {
            // The lookup can yield null when the row layout has no such view, which the check
            // below guards.
            ImageView imageView = (ImageView) otherViewHolder.getView(equals ? R.id.rc_send_user_icon : R.id.rc_receive_user_icon);
            if (imageView != null) {
                RongConfigCenter.featureConfig().getKitImageEngine().loadConversationPortrait(otherViewHolder.getContext(), "", imageView, message);
            }
        }
        MessageContent messageContent = message.getContent();
        // Quote messages share the rc_text view with plain text messages, so both get the same
        // color and span handling.
        if (messageContent instanceof TextMessage ? true : messageContent instanceof UserQuoteMsg) {
            TextView textView = (TextView) otherViewHolder.getView(R.id.rc_text);
            if (textView != null) {
                // The link color is set to match the text color, so any link text is not shown in
                // a distinct color.
                int color = otherViewHolder.getContext().getResources().getColor(equals ? 2131100530 : R.color.color_7A);
                textView.setTextColor(color);
                textView.setLinkTextColor(color);
                // Strip link spans from the message text.
                SpannableStringBuilder contentSpannable = item.getContentSpannable();
                if (contentSpannable != null) {
                    // This collects every URLSpan over the whole text; empty text gives no spans,
                    // so nothing is removed.
                    URLSpan[] uRLSpanArr = contentSpannable.getSpans(0, contentSpannable.length(), URLSpan.class);
                    if (uRLSpanArr != null) {
                        int i = 0;
                        int length = uRLSpanArr.length;
                        while (i < length) {
                            contentSpannable.removeSpan(uRLSpanArr[i]);
                            i++;
                        }
                    }
                }
            }
        } else {
            // Both voice formats show their length in rc_duration; any other content type keeps
            // the library's styling unchanged.
            boolean isVoice = messageContent instanceof VoiceMessage ? true : messageContent instanceof HQVoiceMessage;
            if (isVoice) {
                TextView textView2 = (TextView) otherViewHolder.getView(R.id.rc_duration);
                if (textView2 != null) {
                    textView2.setTextColor(otherViewHolder.getContext().getResources().getColor(equals ? 2131100530 : R.color.color_7A));
                }
            }
        }
    }
}
