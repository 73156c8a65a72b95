package app.home.adapter

import androidx.recyclerview.widget.RecyclerView
import live.dimo.iDimo.databinding.ItemHomeRecommendGmBinding

class RecommendGmViewHolder(view: ItemHomeRecommendGmBinding) :
    RecyclerView.ViewHolder(view.root) {
    /**
     * The layout holds two separate lists, each bound on its own.
     */
    val firstList: RecyclerView = view.rcyView1
    val secondList: RecyclerView = view.rcyView2

    /** The GM section (GmRecommendAdapter) hides the first list and shows its game grid in the second. */
    val titleView: RecyclerView get() = firstList
    val recyclerView: RecyclerView get() = secondList
}
