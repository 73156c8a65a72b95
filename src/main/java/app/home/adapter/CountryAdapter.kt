/*
 * Draws one chip per Country in a horizontal list and highlights the chip whose layout position
 * equals selectedPosition. A country with no code gets a bundled global icon made square. Any
 * other country gets a fixed 36dp width and its icon loaded through Fresco.
 */
package app.home.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import density.DensityUtils
import app.image.ImageLoader as Utils
import live.dimo.iDimo.R
import live.dimo.iDimo.entity.common.Country

class CountryAdapter :
    com.chad.library.adapter.base.BaseQuickAdapter<Country, BaseViewHolder>(R.layout.item_recommend_regional_country, null) {

    /**
     * Computed once from the adapter's context on first bind and reused for every chip.
     */
    private val countryWidth by lazy {
        DensityUtils.dp2px(context, 36)
    }

    /**
     * A value of -1 highlights nothing. It is compared with layoutPosition, so the owner must
     * refresh the list after changing it.
     */
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: Country) {
        if (holder.layoutPosition == selectedPosition) {
            holder.setBackgroundResource(
                2131296520,
                R.mipmap.dim_mine_filter_tab_checked_bg
            )
        } else {
            holder.setBackgroundResource(
                2131296520,
                R.drawable.bg_grey_radio_30
            )
        }
        val icon = holder.getView<SimpleDraweeView>(R.id.svCountry)
        // The width is reassigned in both branches because recycled holders keep the width from
        // their previous item.
        if ((item.code.isNullOrEmpty())) {
            // Copies the current height into the width so the bundled icon is square.
            icon.layoutParams.width = icon.layoutParams.height
            icon.setImageResource(if (holder.layoutPosition == selectedPosition) R.mipmap.dim_mine_filter_global_checked else R.mipmap.dim_mine_filter_global)
        } else {
            icon.layoutParams.width = countryWidth
            Utils.setFrescoPhoto(
                icon,
                item.icon
            )
        }
    }

}
