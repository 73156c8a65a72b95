package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import decoration.GridSpacingDecoration

/**
 * Spaces the items of a list or grid as [spacing] describes: every column gets the same width,
 * the outer edges and the gaps between items get their own sizes, and reversed and right-to-left
 * layouts are mirrored. An item spanning the whole row gets the side spacing on both sides.
 */
class GridSpacingDecoration2(private val spacing: GridSpacingDecoration) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount
        if (position == RecyclerView.NO_POSITION || itemCount == 0) return
        val manager = spacing.layoutManager
        val grid = manager as? GridLayoutManager
        val spanCount = grid?.spanCount ?: 1
        val lookup = grid?.spanSizeLookup
        val spanIndex = lookup?.getSpanIndex(position, spanCount) ?: 0
        val spanSize = lookup?.getSpanSize(position) ?: 1
        val group = lookup?.getSpanGroupIndex(position, spanCount) ?: position
        val lastGroup = lookup?.getSpanGroupIndex(itemCount - 1, spanCount) ?: (itemCount - 1)

        // Across the rows: each column takes the same share of the sides and the gaps between
        // them, e.g. 3 columns, sides 10 and gaps 16 give start offsets 10, 8 and 6.
        val side = spacing.sideSpacing
        val perColumn = (2 * side + (spanCount - 1) * spacing.columnSpacing) / spanCount.toFloat()
        val step = spacing.columnSpacing - perColumn
        var start: Int
        var end: Int
        if (spanSize >= spanCount) {
            start = side
            end = side
        } else {
            start = Math.round(side + spanIndex * step)
            end = Math.round(perColumn - (side + (spanIndex + spanSize - 1) * step))
        }
        // Along the list: the edge before the first row and after the last, gaps between rows.
        var before = if (group == 0) spacing.edgeSpacing else 0
        var after = if (group == lastGroup) spacing.edgeSpacing else spacing.rowSpacing
        if (manager.reverseLayout) {
            val t = before
            before = after
            after = t
        }
        if (manager.orientation == RecyclerView.VERTICAL) {
            if (ViewCompat.getLayoutDirection(parent) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                val t = start
                start = end
                end = t
            }
            outRect.set(start, before, end, after)
        } else {
            outRect.set(before, start, after, end)
        }
    }
}
