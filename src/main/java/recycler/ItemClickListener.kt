package recycler

import android.view.View

/** A tap on a list item: the item view and the item's data. */
interface ItemClickListener {
    fun onClick(view: View, v: Any)
}
