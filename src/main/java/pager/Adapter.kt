/*
 * Wraps one RecyclerView adapter in a single-page ViewPager. instantiateItem builds the grid and
 * returns it as the page key, and destroyItem takes it down again.
 */
package pager

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

/**
 * A pager with one page: a grid (five columns) showing the items of [adapter].
 */
class Adapter(private val adapter: RecyclerView.Adapter<*>) : PagerAdapter() {

    override fun getCount() = 1

    /**
     * The page key is the grid view itself, so the match is by identity.
     */
    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val grid = RecyclerView(container.context)
        grid.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        grid.layoutManager = GridLayoutManager(container.context, 5)
        grid.adapter = adapter
        container.addView(grid)
        return grid
    }

    /**
     * Clearing the adapter before removing the view detaches the grid from the shared adapter, so
     * a later instantiateItem can attach it to a fresh grid.
     */
    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        (item as RecyclerView).adapter = null
        container.removeView(item)
    }
}
