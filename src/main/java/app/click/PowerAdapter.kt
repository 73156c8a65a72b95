package app.click

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import live.dimo.iDimo.R
import live.dimo.iDimo.entity.rich.RichPower
import app.image.ImageLoader

/**
 * The benefits grid of the wealth level screen: icon, level and name of each benefit.
 */
class PowerAdapter : BaseQuickAdapter<RichPower, BaseViewHolder>(R.layout.item_wealth_privilege) {

    override fun convert(holder: BaseViewHolder, item: RichPower) {
        ImageLoader.load(holder.getView<SimpleDraweeView>(R.id.sv_icon), item.image)
        holder.setText(R.id.tv_info, "Lv." + (item.level ?: 0))
        holder.setText(R.id.tv_name, item.name)
    }
}
