/*
 * Binds each EmojiItem to an item_chat_emoji cell by loading the item's file into the cell's
 * sv_icon view with ImageLoader; the list passed in becomes the adapter's data.
 */
package app.ui.emoji

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import app.image.ImageLoader
import live.dimo.iDimo.R
import live.dimo.iDimo.entity.common.EmojiItem

/** Grid of emojis: each cell shows the emoji's image. */
class EmojiAdapter(data: MutableList<EmojiItem>) :
    BaseQuickAdapter<EmojiItem, BaseViewHolder>(R.layout.item_chat_emoji, data) {

    override fun convert(holder: BaseViewHolder, item: EmojiItem) {
        ImageLoader.load(holder.getView<SimpleDraweeView>(R.id.sv_icon), item.file)
    }
}
