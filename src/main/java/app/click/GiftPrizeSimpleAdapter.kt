/*
 * Binds prizes as icon-and-quantity cells and marks the one at selectedPosition through the item
 * view's selected state. The caller changes selectedPosition and the data in place, and must
 * rebind the affected rows for changes to show.
 */
package app.click

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import live.dimo.iDimo.R
import live.dimo.iDimo.entity.rich.LevelGiftPrize
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter

class GiftPrizeSimpleAdapter : BaseQuickAdapter<LevelGiftPrize, BaseViewHolder>(
    R.layout.item_gift_prize_simple
) {
    var backgroundColor: Int? = null

    /** The position shown selected; -1 selects none. */
    var selectedPosition = -1

    /** The prizes shown, changed in place by the caller. */
    val items: MutableList<LevelGiftPrize>
        get() = data

    override fun convert(holder: BaseViewHolder, item: LevelGiftPrize) {
        backgroundColor?.let { holder.getView<View>(R.id.layout_root).setBackgroundColor(it) }
        ImageLoader.load(holder.getView<SimpleDraweeView>(R.id.iv_gift_icon), item.image)
        holder.setText(R.id.tv_desc, item.quantity.toString())
        // Checked only when a row is bound, so a change to selectedPosition needs notify calls for
        // both the old and the new position.
        holder.itemView.isSelected = holder.layoutPosition == selectedPosition
    }
}
