package app.dialog

import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import live.dimo.iDimo.R
import live.dimo.iDimo.databinding.ItemDialogChatroomEmojiBinding
import live.dimo.iDimo.entity.common.EmojiItem

/**
 * The emojis of the room emoji dialog, each shown by its picture file (a local path or an address
 * on the image host). [list] stays the adapter's data, so rows added to it show here.
 */
class EmojiListAdapter(list: ArrayList<EmojiItem>) :
    BaseQuickAdapter<EmojiItem, BaseViewHolder>(R.layout.item_dialog_chatroom_emoji, list) {

    override fun convert(holder: BaseViewHolder, item: EmojiItem) {
        ImageLoader.load(ItemDialogChatroomEmojiBinding.bind(holder.itemView).svIcon, item.file)
    }
}
