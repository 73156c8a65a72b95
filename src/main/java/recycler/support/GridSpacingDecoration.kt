/*
 * Gives each grid item its offsets in a RecyclerView driven by a LinearLayoutManager: the
 * cross-axis insets come from the item's span index, the main-axis insets from which row or column
 * group it falls in. The fields are set from outside and cast on every getItemOffsets call, so
 * spacing must hold a GridSpacing, spanLookup a SpanLookup and layoutManager a
 * LinearLayoutManager. The companion holds a separate queue helper for dialog entries.
 */
package recycler.support

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import decoration.GridSpacingDecoration as GridSpacing
import decoration.ItemDecoration
import java.util.ArrayDeque
import live.dimo.iDimo.common.isRtl

class GridSpacingDecoration : ItemDecoration {
    @JvmField
    var spanCount: Int = 0
    @JvmField
    var parentSize: Int = 0
    @JvmField
    var spacing: Any? = null
    @JvmField
    var layoutManager: Any? = null
    @JvmField
    var spanLookup: Any? = null

    companion object {
        /**
         * Removes the first entry whose id equals index and whose removal flag equals
         * skippedRemove, then shifts each later entry by one. With no match the first loop uses up
         * the iterator, so nothing shifts and null is returned. Example: positions 0, 1, 2 with
         * the match at 1 and skippedRemove true leave 0 and 1.
         */
        @JvmStatic
        fun removeAndShift(queue: ArrayDeque<ActionSheetDialog>, index: Int, skippedRemove: Boolean): ActionSheetDialog? {
            var removed: ActionSheetDialog? = null
            val it = queue.iterator()
            while (it.hasNext()) {
                val entry = it.next()
                if (entry.id == index && entry.removal == skippedRemove) {
                    removed = entry
                    it.remove()
                    break
                }
            }
            // Entries after the matched one shift their position.
            while (it.hasNext()) {
                val entry = it.next()
                if (skippedRemove) {
                    entry.position -= 1
                } else {
                    entry.position += 1
                }
            }
            return removed
        }
    }

    override fun onChildAttached(
        parent: RecyclerView,
        view: View
    ) {
    }

    override fun getItemOffsets(outRect: Rect, position: Int, itemCount: Int) {
        val left: Int
        val right: Int
        val spacing = this.spacing as GridSpacing
        val spanCount = this.spanCount
        val spacingPx = this.parentSize - 2 * spacing.sideSpacing
        val spacingPerItem: Int = if (spanCount == 1) {
            0
        } else {
            spacingPx / (spanCount - 1)
        }
        val spanLookup = this.spanLookup as SpanLookup
        val itemSpanIndex = spanLookup.getSpanIndex(position, spanCount)
        // Left plus right always equals parentSize. Example: parentSize 100, sideSpacing 10,
        // spanCount 3 give 40 per step, so spans 0, 1, 2 get left/right 10/90, 50/50, 90/10;
        // spanCount 1 puts sideSpacing on the left of every item.
        left = itemSpanIndex * spacingPerItem + spacing.sideSpacing
        right = this.parentSize - left
        val lastPosition = itemCount - 1
        // This is the group index of the last item, the last row number rather than a row count.
        val totalSpanGroups = spanLookup.getSpanGroupIndex(lastPosition, spanCount)
        val currentSpanGroup = spanLookup.getSpanGroupIndex(position, spanCount)
        //左右边距都为spacing.c
        val takesFullWidth = spanCount == spanLookup.getSpanSize(position)
        val left1: Int
        val right1: Int
        // Right-to-left swaps the two insets, so span 0 in the example above gets 90 on the left.
        if (isRtl()) {
            left1 = right
            right1 = left
        } else {
            left1 = left
            right1 = right
        }
        val layoutManager = this.layoutManager as LinearLayoutManager
        val isReverseLayout = layoutManager.getReverseLayout()
        if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {
            // A single row gets edgeSpacing on both outer edges.
            if (totalSpanGroups == 0 && currentSpanGroup == totalSpanGroups) {
                outRect.set(left1, spacing.edgeSpacing, right1, spacing.edgeSpacing)
                return
            }
            // An item whose span size equals spanCount uses sideSpacing on both sides. Reverse
            // layout swaps the two vertical gaps because the first row is laid out at the bottom.
            if (currentSpanGroup == 0) { // 首行
                outRect.set(
                    if (takesFullWidth) spacing.sideSpacing else left1,
                    if (isReverseLayout) spacing.rowSpacing else spacing.edgeSpacing,
                    if (takesFullWidth) spacing.sideSpacing else right1,
                    if (isReverseLayout) spacing.edgeSpacing else spacing.rowSpacing
                )
            } else if (currentSpanGroup == totalSpanGroups) { // 尾行
                outRect.set(
                    if (takesFullWidth) spacing.sideSpacing else left1,
                    if (isReverseLayout) spacing.edgeSpacing else 0,
                    if (takesFullWidth) spacing.sideSpacing else right1,
                    if (isReverseLayout) 0 else spacing.edgeSpacing
                )
            } else { // 中间行
                // Each row but the last puts rowSpacing only on the side toward the next row, so
                // three rows give edge, row, row, edge from top to bottom.
                outRect.set(
                    if (takesFullWidth) spacing.sideSpacing else left1,
                    if (isReverseLayout) spacing.rowSpacing else 0,
                    if (takesFullWidth) spacing.sideSpacing else right1,
                    if (isReverseLayout) 0 else spacing.rowSpacing
                )
            }
        } else if (layoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
            // Horizontal lists use the same rules with axes swapped: groups are columns that set
            // left and right, and span insets set top and bottom.
            if (totalSpanGroups == 0 && currentSpanGroup == totalSpanGroups) {
                outRect.set(spacing.edgeSpacing, left1, spacing.edgeSpacing, right1)
                return
            }
            if (currentSpanGroup == 0) { // 首列
                outRect.set(
                    if (isReverseLayout) spacing.rowSpacing else spacing.edgeSpacing,
                    if (takesFullWidth) spacing.sideSpacing else left1,
                    if (isReverseLayout) spacing.edgeSpacing else spacing.rowSpacing,
                    if (takesFullWidth) spacing.sideSpacing else right1
                )
            } else if (currentSpanGroup == totalSpanGroups) { // 尾列
                outRect.set(
                    if (isReverseLayout) spacing.edgeSpacing else 0,
                    if (takesFullWidth) spacing.sideSpacing else left1,
                    if (isReverseLayout) 0 else spacing.edgeSpacing,
                    if (takesFullWidth) spacing.sideSpacing else right1
                )
            } else { // 中间列
                outRect.set(
                    if (isReverseLayout) spacing.rowSpacing else 0,
                    if (takesFullWidth) spacing.sideSpacing else left1,
                    if (isReverseLayout) 0 else spacing.rowSpacing,
                    if (takesFullWidth) spacing.sideSpacing else right1
                )
            }
        }
    }
}
