package viewpool

import androidx.recyclerview.widget.RecyclerView

/**
 * A RecycledViewPool shared by the sections of a vlayout list: every view type keeps up to the
 * default maximum of recycled views unless a type is given its own.
 */
class SharedViewPool : RecyclerView.RecycledViewPool() {

    private var defaultMax = 5
    private val sized = HashSet<Int>()

    fun setDefaultMaxRecycledViews(max: Int) {
        defaultMax = max
    }

    override fun setMaxRecycledViews(viewType: Int, max: Int) {
        sized.add(viewType)
        super.setMaxRecycledViews(viewType, max)
    }

    override fun putRecycledView(scrap: RecyclerView.ViewHolder) {
        if (scrap.itemViewType !in sized) setMaxRecycledViews(scrap.itemViewType, defaultMax)
        super.putRecycledView(scrap)
    }
}
