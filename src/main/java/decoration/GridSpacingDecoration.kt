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
}
