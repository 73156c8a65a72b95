package app.click

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import live.dimo.iDimo.R
import live.dimo.iDimo.entity.rich.LevelRichItem
import app.image.ImageLoader

/**
 * The privileges grid of the VIP level screen: icon and name of each item.
 */
class LevelVipAdapter : BaseQuickAdapter<LevelRichItem, BaseViewHolder>(R.layout.item_wealth_privilege) {

    val items: MutableList<LevelRichItem>
        get() = data

    override fun convert(holder: BaseViewHolder, item: LevelRichItem) {
        ImageLoader.load(holder.getView<SimpleDraweeView>(R.id.sv_icon), item.levelIcon)
        holder.setText(R.id.tv_name, item.levelName)
    }
}
