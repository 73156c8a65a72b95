package conversation

import android.text.format.DateUtils
import app.image.ImageLoader
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import live.dimo.iDimo.R
import live.dimo.iDimo.app.AppUserInfoDetailManager

/**
 * The private conversation row of the IM conversation list (set in RoomApplication in place of the
 * kit's): the kit's row, with the other user's nickname and avatar from the app's user details
 * (requested when unknown) and the time of the last message.
 */
class PrivateConversationProvider2 : PrivateConversationProvider() {

    override fun bindViewHolder(
        holder: ViewHolder,
        item: BaseUiConversation,
        position: Int,
        list: MutableList<BaseUiConversation>?,
        listener: IViewProviderListener<BaseUiConversation>?
    ) {
        super.bindViewHolder(holder, item, position, list, listener)
        val core = item.mCore
        AppUserInfoDetailManager.getInstance().getUserDetailByUserCode(core.targetId)?.let { detail ->
            if (!detail.nickname.isNullOrEmpty()) {
                holder.setText(R.id.rc_conversation_title, detail.nickname)
            }
            ImageLoader.loadAvatar(holder.getView(R.id.rc_conversation_portrait), detail.avatar)
        }
        if (core.sentTime > 0) {
            holder.setText(R.id.rc_conversation_date, DateUtils.getRelativeTimeSpanString(core.sentTime))
        }
    }
}
