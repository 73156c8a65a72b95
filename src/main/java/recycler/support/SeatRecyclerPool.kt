package recycler.support

import androidx.recyclerview.widget.RecyclerView

/**
 * The seat grid's pool of recycled seat views (the seat adapters use one view type, 0).
 */
class SeatRecyclerPool : RecyclerView.RecycledViewPool() {

    fun setPoolSize(size: Int) {
        setMaxRecycledViews(0, size)
    }
}
