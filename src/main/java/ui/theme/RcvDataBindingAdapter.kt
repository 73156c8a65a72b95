package ui.theme

import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import live.dimo.iDimo.R
import live.dimo.iDimo.databinding.ItemRocketBinding
import live.dimo.iDimo.entity.rich.LevelGiftPrize

/**
 * The prizes of one rocket level in the rocket dialog: picture and "name xquantity", each cell
 * [itemWidth] px wide once that is set.
 */
class RcvDataBindingAdapter : BaseQuickAdapter<LevelGiftPrize, BaseViewHolder>(R.layout.item_rocket) {

    var itemWidth = 0

    override fun convert(holder: BaseViewHolder, item: LevelGiftPrize) {
        val b = ItemRocketBinding.bind(holder.itemView)
        if (itemWidth > 0) b.clRoot.layoutParams.width = itemWidth
        ImageLoader.load(b.svIcon, item.image)
        b.tvInfo.text = "${item.name.orEmpty()} x${item.quantity ?: 0}"
    }
}
