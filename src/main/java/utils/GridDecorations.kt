package utils

import androidx.recyclerview.widget.RecyclerView
import app.decoration.GridSpacingDecoration2
import decoration.GridSpacingDecoration

/** Adds the spacing the builder describes to the list. */
fun addGridDecoration(spacing: GridSpacingDecoration, view: RecyclerView) {
    view.addItemDecoration(GridSpacingDecoration2(spacing))
}
