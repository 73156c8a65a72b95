package app.ui.extension

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Kind 1: the seat grid's cache extension ([manager] the SeatViewManager); kind 2: the room emoji
 * dialog's group tabs ([manager] the dialog). It keeps no views of its own, so the RecyclerView
 * falls back to its cache and pool for every item.
 */
class SeatViewCacheExtension(val manager: Any, val kind: Int) : RecyclerView.ViewCacheExtension() {
    override fun getViewForPositionAndType(recycler: RecyclerView.Recycler, position: Int, type: Int): View? = null
}
