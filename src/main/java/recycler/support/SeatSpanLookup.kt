package recycler.support

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Spans of the 5- and 9-seat grids (4 columns): the first seat, the host's, takes a row of its
 * own and every other seat one column. kind is the caller's variant; only 1 is used.
 */
class SeatSpanLookup(val kind: Int) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int = if (position == 0) 4 else 1
}
