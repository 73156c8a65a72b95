/*
 * Binds IM conversations to item_msg_user_info rows through BaseQuickAdapter, which calls convert
 * for each row it shows. Only private chats look up the peer in AppUserInfoDetailManager by target
 * id; other chats fall back to the conversation title and then to the target id. The click
 * listeners set in init read the public listener properties and data[position] at tap time, so the
 * listeners can be set or replaced later.
 */
package adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imlib.model.Conversation
import live.dimo.iDimo.R
import live.dimo.iDimo.app.AppUserInfoDetailManager
import live.dimo.iDimo.common.ImageUrlConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The conversations of the Messages tab: the peer's avatar, name and online dot (from the cached
 * user details), the latest message, its time and the unread count. Taps and long taps go to
 * [itemClickListener] and [itemLongClickListener] with the row's position.
 */
class ConversationListAdapter : BaseQuickAdapter<BaseUiConversation, BaseViewHolder>(R.layout.item_msg_user_info) {

    var itemClickListener: ((View, Int, BaseUiConversation) -> Unit)? = null
    var itemLongClickListener: ((View, Int, BaseUiConversation) -> Unit)? = null

    init {
        setOnItemClickListener { _, view, position -> itemClickListener?.invoke(view, position, data[position]) }
        setOnItemLongClickListener { _, view, position ->
            itemLongClickListener?.invoke(view, position, data[position])
            // A long tap counts as handled only when a listener is set.
            itemLongClickListener != null
        }
    }

    /**
     * This is the same list the adapter draws from; changing it does not by itself redraw any
     * rows.
     */
    val items: MutableList<BaseUiConversation>
        get() = data

    /** Shows [list] in place of the rows shown. */
    fun updateData(list: List<BaseUiConversation>) = setList(list)

    override fun convert(holder: BaseViewHolder, item: BaseUiConversation) {
        val conversation = item.mCore
        val user = if (conversation.conversationType == Conversation.ConversationType.PRIVATE)
            AppUserInfoDetailManager.getInstance().getUserDetailByUserCode(conversation.targetId) else null
        holder.setText(R.id.tv_name, user?.nickname ?: conversation.conversationTitle ?: conversation.targetId)
        holder.getView<SimpleDraweeView>(R.id.sv_head).setImageURI(ImageUrlConfig.getGlobalUrl(user?.avatar))
        holder.getView<View>(R.id.view_live).visibility = if (user?.isLive == true) View.VISIBLE else View.GONE
        holder.setText(R.id.tv_info, conversation.latestMessage?.let { summary(it) } ?: "")
        // A sent time of 0 or less shows no time.
        holder.setText(R.id.tv_msg_time, if (conversation.sentTime > 0) TIME.format(Date(conversation.sentTime)) else "")
        val unread = conversation.unreadMessageCount
        // Counts above 99 show as 99+, so 150 appears as 99+; a count of 0 is set but hidden with
        // INVISIBLE, which keeps its space in the row.
        holder.setText(R.id.tv_msg_count, if (unread > 99) "99+" else unread.toString())
        holder.getView<View>(R.id.tv_msg_count).visibility = if (unread > 0) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Only text and image messages get a summary; any other message type shows an empty line.
     */
    private fun summary(content: io.rong.imlib.model.MessageContent): String = when (content) {
        is io.rong.message.TextMessage -> content.content ?: ""
        is io.rong.message.ImageMessage -> context.getString(R.string.txt_image)
        else -> ""
    }

    private companion object {
        /**
         * One formatter is shared by all instances, using the default locale taken when the class
         * loads.
         */
        val TIME = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
    }
}
