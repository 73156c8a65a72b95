package utils

import androidx.recyclerview.widget.RecyclerView

/** Adds [decoration] to [recyclerView]'s item decorations. */
fun addGridDecoration(decoration: RecyclerView.ItemDecoration, recyclerView: RecyclerView) {
    recyclerView.addItemDecoration(decoration)
}
