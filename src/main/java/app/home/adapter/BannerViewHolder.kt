/*
 * Wraps an inflated home banner row and exposes its banner view, typed for an AdvBannerAdapter,
 * for the recommend-banner adapter to configure on bind.
 */
package app.home.adapter

import androidx.recyclerview.widget.RecyclerView
import app.circles.AdvBannerAdapter
import com.youth.banner.Banner
import live.dimo.iDimo.databinding.ItemHomeRecommendBannerBinding

class BannerViewHolder(view: ItemHomeRecommendBannerBinding) :
    RecyclerView.ViewHolder(view.root) {
    /**
     * The generic cast is unchecked, so a banner set up with another adapter type would fail only
     * when used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    val banner: Banner<*, AdvBannerAdapter> = view.banner as Banner<*, AdvBannerAdapter>
}
