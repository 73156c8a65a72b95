/*
 * Binds each list of prizes as one row holding a nested RecyclerView, driven by a fresh
 * GiftPrizeGridAdapter. That adapter gets this adapter's style settings before its data. The
 * nested layout manager and spacing decoration are made only the first time a row view is bound;
 * later binds only update the span.
 */
package app.click

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import decoration.GridSpacingDecoration
import live.dimo.iDimo.R
import live.dimo.iDimo.app.RoomApplication
import live.dimo.iDimo.entity.rich.LevelGiftPrize
import com.chad.library.adapter.base.BaseQuickAdapter
import utils.ActivityUtils
import density.DensityUtils
import utils.addGridDecoration

class GiftPrizeRowAdapter : BaseQuickAdapter<List<LevelGiftPrize>, BaseViewHolder>(
    R.layout.item_gift_prize_list
) {
    /**
     * Each of these is copied to the nested adapter only when non-null.
     */
    var backgroundColor: Int? = null
    var textColor: Int? = null
    var nameVisible: Boolean? = null
    /**
     * Given to the nested adapter for its width and centering math; the grid's own span is
     * item.size.
     */
    val spanCount = 3
    /**
     * Converted to pixels both for the nested adapter's spacing and for the decoration gaps.
     */
    val spacingDp = 10

    override fun convert(holder: BaseViewHolder, item: List<LevelGiftPrize>) {
        val rv = holder.getView<RecyclerView>(R.id.rv_list)
        // A new adapter on each bind, so no state from a recycled row's earlier list remains.
        val adapter = GiftPrizeGridAdapter()
        backgroundColor?.let { adapter.backgroundColor = it }
        textColor?.let { adapter.textColor = it }
        nameVisible?.let { adapter.nameVisible = it }
        adapter.spacing = DensityUtils.dp2px(RoomApplication.context, (1 * spacingDp).toFloat())
        adapter.spanCount = spanCount
        rv.adapter = adapter
        // A decoration count of 0 marks a RecyclerView that has not been set up yet. This avoids
        // stacking decorations on rebind. The span follows item.size on every bind.
        if (rv.itemDecorationCount == 0) {
            val context = rv.context
            // One column per prize in this row; for example, a list of 2 gives a two-column grid.
            val layoutManager = GridLayoutManager(context, item.size)
            rv.layoutManager = layoutManager
            val spacing = ActivityUtils.dp2px(context, spacingDp.toFloat())
            val mItemDecoration = GridSpacingDecoration(layoutManager, context)
            mItemDecoration.sideSpacing = 0
            mItemDecoration.edgeSpacing = 0
            mItemDecoration.columnSpacing = spacing
            mItemDecoration.rowSpacing = spacing
            addGridDecoration(mItemDecoration, rv)
        } else {
            (rv.layoutManager as? GridLayoutManager)?.spanCount = item.size
        }
        // Data is set last, after the settings and the layout manager are in place.
        adapter.setList(item)
    }
}
