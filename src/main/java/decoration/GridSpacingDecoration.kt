package decoration

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The spacing of a list or grid, in pixels, for [app.decoration.GridSpacingDecoration2]: the outer
 * edges at the sides ([sideSpacing]) and at the start and end of the list ([edgeSpacing]), and the
 * gaps between columns ([columnSpacing]) and between rows ([rowSpacing]). The layout manager
 * gives the orientation, direction and (for a GridLayoutManager) the spans.
 */
class GridSpacingDecoration(
    @JvmField val layoutManager: LinearLayoutManager,
    @JvmField val context: Context?
) {
    @JvmField
    var sideSpacing: Int = 0

    @JvmField
    var edgeSpacing: Int = 0

    @JvmField
    var columnSpacing: Int = 0

    @JvmField
    var rowSpacing: Int = 0

    private val vertical: Boolean
        get() = layoutManager.orientation == LinearLayoutManager.VERTICAL

    /** The same sizes by screen axis: outer edges left/right and top/bottom, gaps across and down. */
    var edgeHorizontal: Int
        get() = if (vertical) sideSpacing else edgeSpacing
        set(value) { if (vertical) sideSpacing = value else edgeSpacing = value }

    var edgeVertical: Int
        get() = if (vertical) edgeSpacing else sideSpacing
        set(value) { if (vertical) edgeSpacing = value else sideSpacing = value }

    var spaceHorizontal: Int
        get() = if (vertical) columnSpacing else rowSpacing
        set(value) { if (vertical) columnSpacing = value else rowSpacing = value }

    var spaceVertical: Int
        get() = if (vertical) rowSpacing else columnSpacing
        set(value) { if (vertical) rowSpacing = value else columnSpacing = value }
}
