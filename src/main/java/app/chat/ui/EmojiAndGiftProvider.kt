/*
 * Renders two kinds of RongCloud IMKit message items, chosen by the selector: 0 handles
 * EmojiMessage and every other value handles UserGiftNoticeMsg. isMessageViewType claims a
 * message, onCreateMessageContentViewHolder inflates the matching layout,
 * bindMessageContentViewHolder fills it, and getSummarySpannable gives its summary text. Each
 * override casts the content to the type its branch expects, so the branches must agree on the
 * selector across all of them.
 */
package app.chat.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import com.facebook.drawee.view.SimpleDraweeView
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent
import live.dimo.iDimo.R
import live.dimo.iDimo.im.message.room.EmojiMessage
import live.dimo.iDimo.im.message.user.UserGiftNoticeMsg
import image.loadImage
import strings.StringResUtils

class EmojiAndGiftProvider(val selector: Int) :
    BaseMessageItemProvider<MessageContent>() {

    /**
     * Turning off the content bubble in mConfig applies to every item this provider renders.
     */
    init {
        mConfig.showContentBubble = false
    }

    /**
     * The casts in the other overrides depend on this check having returned true for the same
     * content.
     */
    override fun isMessageViewType(messageContent: MessageContent): Boolean {
        return when (selector) {
            0 -> {
                messageContent is EmojiMessage
            }
            else -> {
                messageContent is UserGiftNoticeMsg
            }
        }
    }

    override fun getSummarySpannable(context: Context, messageContent: MessageContent): Spannable {
        return when (selector) {
            0 -> {
                // The cast throws for any other content type; the summary text comes only from the
                // string resource.
                messageContent as EmojiMessage
                SpannableString(StringResUtils.getString(R.string.summary_emoji))
            }
            else -> {
                messageContent as UserGiftNoticeMsg
                SpannableString(StringResUtils.getString(R.string.summary_gift_notice))
            }
        }
    }

    override fun onCreateMessageContentViewHolder(group: ViewGroup, viewType: Int): ViewHolder {
        return when (selector) {
            0 -> {
                // Inflating with the parent but attachToRoot false gives the view layout params
                // without adding it to the group.
                val view = LayoutInflater.from(group.context)
                    .inflate(R.layout.item_emoji, group, false)
                ViewHolder(view.context, view)
            }
            else -> {
                val view = LayoutInflater.from(group.context)
                    .inflate(R.layout.item_gift, group, false)
                ViewHolder(view.context, view)
            }
        }
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        item: ViewHolder,
        content: MessageContent,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>,
    ) {
        when (selector) {
            0 -> {
                content as EmojiMessage
                val message = uiMessage.message
                // A message whose sender equals its target shows clReply and hides
                // messageTvContent; any other message does the reverse. Visibility is set through
                // item, while the image view comes from holder.
                val rePeak = message.senderUserId == message.targetId
                item.setHoldVisible(R.id.clReply, rePeak)
                item.setHoldVisible(R.id.messageTvContent, !rePeak)
                val photo = holder.getView<SimpleDraweeView>(R.id.simpleDraweeView)
                photo.loadImage(content.emojiUrl)
            }
            else -> {
                content as UserGiftNoticeMsg
                // Both clReply and messageTvContent are hidden for gift notices.
                val rePeak = false
                item.setHoldVisible(R.id.clReply, rePeak)
                item.setHoldVisible(R.id.messageTvContent, rePeak)
                // The format argument is an empty string, so the text is the gift_notice_action
                // template with nothing in its placeholder.
                holder.setText(R.id.tv_value, StringResUtils.formatString(holder.context, R.string.gift_notice_action, ""))
                holder.setOnClickListener(R.id.tv_value, MessageClickListener(uiMessage, listener, 0))
                // When attachment is null, no image is loaded into iv_gift.
                content.attachment?.apply {
                    val photo = holder.getView<SimpleDraweeView>(R.id.iv_gift)
                    photo.loadImage(image)
                }
            }
        }
    }

    /**
     * Returning true for both kinds consumes the tap.
     */
    override fun onItemClick(holder: ViewHolder, messageContent: MessageContent, uiMessage: UiMessage, position: Int, list: List<UiMessage>, listener: IViewProviderListener<UiMessage>): Boolean {
        return when (selector) {
            0 -> {
                messageContent as EmojiMessage
                true
            }
            else -> {
                messageContent as UserGiftNoticeMsg
                true
            }
        }
    }

    override fun onItemLongClick(holder: ViewHolder, messageContent: MessageContent, uiMessage: UiMessage, position: Int, list: List<UiMessage>, listener: IViewProviderListener<UiMessage>): Boolean {
        return when (selector) {
            // Only selector 1 consumes long presses. Selector 0 and any value above 1 defer to
            // super, even though values above 1 render gift notices.
            1 -> {
                messageContent as UserGiftNoticeMsg
                true
            }
            else -> {
                super.onItemLongClick(holder, messageContent, uiMessage, position, list, listener)
            }
        }
    }
}
