/*
 * Renders a shared-room card in a private chat, and a tap on the card or on its confirm button
 * becomes a room join. Both paths go through joinRoom, which parses the message's share code and
 * hands it, with the tapped view, to BaseRouter. The card text prefers shareContent while the
 * conversation summary prefers shareTitle, and each falls back to the other and then to an empty
 * string.
 */
package provider

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.image.ImageLoader
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent
import live.dimo.iDimo.R
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.im.message.user.UserShareMsg

/**
 * Draws a UserShareMsg (a shared room) as a card in the private chat: the share image and text,
 * and a button that joins the room whose code the message carries.
 */
class RoomMsgProvider : BaseMessageItemProvider<MessageContent>() {

    init {
        // The card draws its own background.
        mConfig.showContentBubble = false
    }

    override fun isMessageViewType(content: MessageContent?): Boolean {
        return content is UserShareMsg
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_share, parent, false)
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
        // This cast relies on isMessageViewType routing only UserShareMsg here.
        content as UserShareMsg
        ImageLoader.loadImage(holder.getView(R.id.sv_head), content.shareImage)
        holder.setText(R.id.tv_msg, content.shareContent ?: content.shareTitle ?: "")
        // The listener is set again on every bind, so a recycled card's button joins the room of
        // the message bound last.
        holder.setOnClickListener(R.id.bt_confirm) { joinRoom(it, content) }
    }

    override fun getSummarySpannable(context: Context?, content: MessageContent?): Spannable {
        content as UserShareMsg
        return SpannableString(content.shareTitle ?: content.shareContent ?: "")
    }

    override fun onItemClick(
        holder: ViewHolder?,
        content: MessageContent?,
        message: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        content as UserShareMsg
        // When holder is null, a null view is passed on with the room code.
        joinRoom(holder?.convertView, content)
        // Returns true, so the tap is reported as handled even when no room is joined.
        return true
    }

    private fun joinRoom(view: View?, content: UserShareMsg) {
        // A missing, non-numeric or out-of-Int-range code returns here without joining: "1024"
        // gives 1024, while "abc" or "99999999999" gives null.
        val roomCode = content.shareCode?.toIntOrNull() ?: return
        BaseRouter.joinByGetBaseInfo4User(view, roomCode)
    }
}
