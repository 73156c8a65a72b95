/*
 * Binds level-gift prizes into grid cells; a parent may set background, text colour and name
 * visibility before the list is shown. When spanCount is set, each cell's width comes from the
 * measured RecyclerView width and is cached, and rows of one or two items get margins that move
 * them toward the centre. The description text depends on the prize type. spacing and spanCount
 * must be assigned before binding for the width math to apply.
 */
package app.click

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import live.dimo.iDimo.R
import live.dimo.iDimo.entity.rich.LevelGiftPrize
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import strings.StringResUtils
import density.DensityUtils
import stack.ActivityStack
import kotlin.math.max

class GiftPrizeGridAdapter : BaseQuickAdapter<LevelGiftPrize, BaseViewHolder>(
    R.layout.item_gift_prize_grid
) {
    /**
     * Each of these three stays null unless set; null leaves the layout's own value in place.
     */
    var backgroundColor: Int? = null
    var textColor: Int? = null
    var nameVisible: Boolean? = null
    /**
     * Pixel gap between columns, used both in the width split and in the centering margins.
     */
    var spacing = 0
    /**
     * With 0, sizing and centering are both skipped.
     */
    var spanCount = 0
    /**
     * Holds the computed width once it is positive; later binds reuse it without measuring again.
     */
    var itemWidthCache = 0

    override fun convert(holder: BaseViewHolder, item: LevelGiftPrize) {
        backgroundColor?.let { holder.getView<ConstraintLayout>(R.id.layout_root).setBackgroundResource(it) }
        textColor?.let { color ->
            holder.getView<TextView>(R.id.tv_name).setTextColor(color)
            holder.getView<TextView>(R.id.tv_desc).setTextColor(color)
        }
        nameVisible?.let { holder.setGone(R.id.tv_name, !it) }
        if (spanCount > 0) {
            val params =
                (holder.getView<View>(R.id.layout_root).layoutParams
                        as GridLayoutManager.LayoutParams)
            // itemWidth is 0 until the list is measured, and then the layout's own width stands.
            if (itemWidth > 0) params.width = itemWidth
            // with only one or two items, shift them towards the middle of the row
            if ((recyclerViewOrNull?.measuredWidth ?: 0) > 0) {
                when (data.size) {
                    1 -> {
                        // For example, itemWidth 313 and spacing 30 give a start margin of 343.
                        // This pushes the lone cell past one cell and one gap, into the middle
                        // column of three.
                        params.setMarginStart(itemWidth + spacing)
                        params.topMargin = 0
                        params.setMarginEnd(0)
                        params.bottomMargin = 0
                    }
                    2 -> {
                        // For example, spacing 30, itemWidth 313 and spanCount 3 give 15 + 156.5 =
                        // 171.5, truncated to 171. max keeps the divisor at 1 or more when
                        // spanCount is 1.
                        val calculateMargin = ((spacing / 2f) + (itemWidth / (1f * max(
                            1,
                            spanCount - 1
                        )))).toInt()
                        // The first cell is pushed from the start and the second from the end, so
                        // the pair closes toward the middle. All other margins are zeroed so
                        // recycled params keep no stale values.
                        if (holder.layoutPosition == 0) {
                            params.setMarginStart(calculateMargin)
                            params.topMargin = 0
                            params.setMarginEnd(0)
                            params.bottomMargin = 0
                        } else {
                            params.setMarginStart(0)
                            params.topMargin = 0
                            params.setMarginEnd(calculateMargin)
                            params.bottomMargin = 0
                        }
                    }
                    else -> Unit
                }
            }
        }
        ImageLoader.load(holder.getView<SimpleDraweeView>(R.id.iv_gift_icon), item.image)
        holder.setText(R.id.tv_name, item.name)
        // Types 1 and 4, and any unlisted type, show "x" plus the quantity. Types 5 and 6 show a
        // "lv." prefix. Type 3 uses the prize_quantity string.
        when (item.type) {
            4, 1 -> {
                holder.setText(R.id.tv_desc, "x" + item.quantity)
            }
            5, 6 -> {
                holder.setText(R.id.tv_desc, "lv." + item.quantity)
            }
            3 -> {
                holder.setText(
                    R.id.tv_desc,
                    StringResUtils.formatValue(context, R.string.prize_quantity, item.quantity)
                )
            }
            else -> {
                holder.setText(R.id.tv_desc, "x" + item.quantity)
            }
        }
    }

    // row width minus the gaps between items, split across the span
    val itemWidth: Int
        get() {
            if (spanCount == 0) return 0
            if (itemWidthCache > 0) return itemWidthCache
            // An absent or unmeasured RecyclerView returns 0 without caching, so a later bind can
            // try again.
            val w = recyclerViewOrNull?.measuredWidth?.takeIf { it > 0 } ?: return 0
            val context = ActivityStack.getInstance().getTopActivity() ?: return 0
            // For example, width 1000, spanCount 3 and spacing 30 give (1000 − 60) / 3 = 313.
            itemWidthCache = (((w - (spanCount - 1) * spacing)) / (1f * spanCount)).toInt()
            // If the gaps leave no positive width, it falls back to 72dp, converted with the top
            // activity's density.
            if (itemWidthCache <= 0) itemWidthCache = DensityUtils.dp2px(context, 72f)
            return itemWidthCache
        }
}
