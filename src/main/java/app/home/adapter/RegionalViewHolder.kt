/*
 * Exposes the regional row's horizontal list so RegionalAdapter can attach its country chip
 * adapter.
 */
package app.home.adapter

import androidx.recyclerview.widget.RecyclerView
import live.dimo.iDimo.databinding.ItemHomeRecommendRegionalBinding
import live.dimo.iDimo.widget.WrapContentRecyclerView

class RegionalViewHolder(view: ItemHomeRecommendRegionalBinding) : RecyclerView.ViewHolder(view.root) {
    val regionalList: WrapContentRecyclerView = view.rcyRegional
}
