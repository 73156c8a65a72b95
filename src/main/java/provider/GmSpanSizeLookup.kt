/*
 * Renders a quote reply in a private chat row: the reply text is set directly, and the quoted text
 * is looked up by id in the conversation history on every bind. The quoted text is shown above the
 * reply only when it is found. Only messages that isMessageViewType accepts reach the bind and
 * summary methods, which cast without checking, and taps on the row are left unhandled.
 */
package provider

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.MessageContent
import io.rong.message.TextMessage
import live.dimo.iDimo.R
import live.dimo.iDimo.im.message.user.UserQuoteMsg

/**
 * Draws a UserQuoteMsg (a reply) in the private chat: the reply's text under the text of the
 * message it quotes, found by its id in the conversation's history.
 */
class GmSpanSizeLookup : BaseMessageItemProvider<MessageContent>() {

    override fun isMessageViewType(content: MessageContent?): Boolean {
        return content is UserQuoteMsg
    }

    /**
     * Inflates item_chat_quote without attaching it to the parent, since the list attaches the row
     * itself.
     */
    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_quote, parent, false)
        return ViewHolder(view.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        content: MessageContent,
        message: UiMessage,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // This cast relies on isMessageViewType routing only UserQuoteMsg here, and any other
        // content would throw ClassCastException.
        content as UserQuoteMsg
        holder.setText(R.id.rc_text, content.content ?: "")
        val msg = message.message
        // The quoted message is matched by uId against quoteMessageID, and with no match quoted is
        // null.
        val quoted = RongIMClient.getInstance().getHistoryMessages(msg.conversationType, msg.targetId)
            .firstOrNull { it.uId == content.quoteMessageID }?.content
        // Only a text message or another quote yields text, so a quote of an image hides the
        // reference line.
        val quotedText = (quoted as? TextMessage)?.content ?: (quoted as? UserQuoteMsg)?.content
        holder.setText(R.id.rc_text_reference, quotedText ?: "")
        holder.setVisible(R.id.rc_text_reference, !quotedText.isNullOrEmpty())
        // Both translation views are hidden on every bind, and this provider never shows them.
        holder.setVisible(R.id.rc_pb_translating, false)
        holder.setVisible(R.id.rc_translated_text, false)
    }

    override fun getSummarySpannable(context: Context?, content: MessageContent?): Spannable {
        content as UserQuoteMsg
        return SpannableString(content.content ?: "")
    }

    override fun onItemClick(
        holder: ViewHolder?,
        content: MessageContent?,
        message: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // Returns false, so the tap is reported as not handled.
        return false
    }
}
