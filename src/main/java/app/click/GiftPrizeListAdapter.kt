/*
 * Binds prizes as an icon plus a quantity, with a tv_get marker on every other row.
 */
package app.click

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import live.dimo.iDimo.R
import live.dimo.iDimo.entity.rich.LevelGiftPrize
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter

class GiftPrizeListAdapter(layoutResId: Int, data: MutableList<LevelGiftPrize>?) :
    BaseQuickAdapter<LevelGiftPrize, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: LevelGiftPrize) {
        // Shown at positions 0, 2, 4 and so on; hidden at odd positions.
        holder.setVisible(R.id.tv_get, holder.getLayoutPosition() % 2 == 0)
        ImageLoader.load(holder.getView<SimpleDraweeView>(R.id.iv_gift_icon), item.image)
        // A null quantity shows "0".
        holder.setText(R.id.tv_name, (item.quantity ?: 0).toString())
    }
}
