package app.ui.extension

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chatroom3.SeatViewManager

/**
 * Kind 1: the seat grid's cache extension. It keeps no views of its own, so the RecyclerView
 * falls back to its pool for every seat.
 */
class SeatViewCacheExtension(val manager: SeatViewManager, val kind: Int) : RecyclerView.ViewCacheExtension() {
    override fun getViewForPositionAndType(recycler: RecyclerView.Recycler, position: Int, type: Int): View? = null
}
