package app.click

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import live.dimo.iDimo.R
import live.dimo.iDimo.entity.rich.RichPower
import app.image.ImageLoader

/**
 * The privileges grid of the VIP level screen: icon and name of each item (the RichPower rows of
 * level/vip/benefits, which LevelVipCallback hands on under its level-list type).
 */
class LevelVipAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_wealth_privilege) {

    val items: MutableList<Any>
        get() = data

    override fun convert(holder: BaseViewHolder, item: Any) {
        val power = item as RichPower
        ImageLoader.load(holder.getView<SimpleDraweeView>(R.id.sv_icon), power.image)
        holder.setText(R.id.tv_name, power.name)
    }
}
