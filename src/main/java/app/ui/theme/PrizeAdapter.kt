/*
 * Binds each KdGmPrize to a prize cell: a background cycled from a colour list by position, the
 * item's avatar, and a heart icon and amount view that depend on whether the amount is positive.
 * It also shows the day count with a D suffix.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.theme

import com.chad.library.adapter.base.BaseQuickAdapter
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import app.image.ImageLoader
import live.dimo.iDimo.R
import live.dimo.iDimo.entity.kingdom.KdGmPrize

class PrizeAdapter : BaseQuickAdapter<KdGmPrize, BaseViewHolder>(R.layout.item_kingdom_owner_prize, null) {

    /**
     * Side length in pixels for the square background; 0 keeps the layout's size.
     */
    @JvmField
    var itemSize: Int = 0

    private val colors by lazy(ThemeValueSupplier(0) as () -> List<Int>)

    override fun convert(helper: BaseViewHolder, item: KdGmPrize) {
        if (itemSize > 0) {
            val layoutParams = helper.getView<View>(R.id.sdv_bg).layoutParams
            layoutParams.width = itemSize
            layoutParams.height = itemSize
        }

        val avatarView = helper.getView<SimpleDraweeView>(R.id.sdv_bg)

        // Backgrounds repeat by position: with three entries, position 4 uses entry 1.
        ImageLoader.loadRes(avatarView, colors[helper.layoutPosition % colors.size])
        ImageLoader.loadUrl(helper.getView(R.id.sdv_label), item.avatar)

        val amount = item.amount
        // A null amount counts as zero, which hides the amount view and shows the disabled heart.
        val amountGreaterThanZero = (amount ?: 0.0) > 0.0

        helper.setVisible(R.id.sdv_amount, amountGreaterThanZero)

        ImageLoader.loadRes(helper.getView(R.id.sdv_heart), if (amountGreaterThanZero) R.drawable.ic_heart_01 else R.drawable.ic_heart_01_disabled)

        helper.setText(R.id.tv_day, item.days.toString() + "D")
    }
}
