/*
 * Shows each entry of pages as one ViewPager page: a fresh RecyclerView grid of up to four columns
 * filled by a GiftGridAdapter, which destroyItem removes again. Pages with fewer than four items
 * are centred with horizontal padding taken from pageWidth, or from a 56dp-per-column estimate
 * while the width is unknown. Those pages are kept in pageViews until setPageWidth re-pads them
 * from the real width.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.theme

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import decoration.GridSpacingDecoration
import density.DensityUtils
import grid.GiftGridAdapter
import utils.addGridDecoration
import live.dimo.iDimo.R
import androidx.viewpager.widget.PagerAdapter as ViewPagerAdapter
import utils.ActivityUtils
import kotlin.math.max

class GridPagerAdapter(private val context: Context) : ViewPagerAdapter() {
    /**
     * One list of items per page; a null entry becomes an empty page with a single column.
     */
    @JvmField
    val pages = ArrayList<List<Any>?>()
    /**
     * Pages built while pageWidth was not positive, waiting for setPageWidth; created on first use
     * by ThemeValueSupplier(1).
     */
    private val pageViews by lazy(ThemeValueSupplier(1) as () -> MutableList<View>)
    private var pageWidth: Int = 0

    fun setPageWidth(pageWidth: Int) {
        // Pages created before the width was known get their padding once it is set
        if (this.pageWidth <= 0) {
            val pageViews = this.pageViews
            if (!pageViews.isEmpty()) {
                val w = DensityUtils.dpToPx(context, 2f)
                for (pageView in pageViews) {
                    val tag = pageView.tag
                    if (tag is Int) {
                        // Same formula as instantiateItem, with the column count read back from
                        // the tag: width 1080 and tag 2 give 1080 / 4 * 2 / 2 = 270 px, plus 2dp
                        // on each side.
                        val pad = (pageWidth / 4.0 * (4 - tag) / 2.0).toInt() + w

                        pageView.setPaddingRelative(pad, 0, pad, 0)
                        pageView.requestLayout()
                    }
                }
                // Emptied once handled; with a positive width stored, instantiateItem no longer
                // adds pages here.
                pageViews.clear()
            }
        }
        this.pageWidth = pageWidth
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Each page's key object is its RecyclerView, so identity comparison is enough.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val recyclerView = RecyclerView(context)

        recyclerView.isNestedScrollingEnabled = false

        val gifs = pages[position] ?: emptyList()
        val size = gifs.size
        // Column count equals the item count, capped at four and at least one: 0 items give 1, 3
        // give 3, 9 give 4.
        val spanCount = max(1, size.coerceAtMost(4))

        if (spanCount < 4) {
            recyclerView.tag = spanCount
            if (pageWidth > 0) {
                val m = DensityUtils.dpToPx(context, 2f)
                val width = (pageWidth / 4.0 * (4 - spanCount) / 2.0).toInt()

                recyclerView.setPaddingRelative(m + width, 0, m + width, 0)
            } else {
                val margin = DensityUtils.dpToPx(context, 56f)
                // The fallback assumes each column is 56dp wide: one column gives 56dp * 3 / 2 =
                // 84dp, plus 2dp on each side.
                val w = margin * 4f / 4.0 * (4 - spanCount) / 2.0
                val m = DensityUtils.dpToPx(context, 2f)
                val left = m + w.toInt()

                recyclerView.setPaddingRelative(left, 0, left, 0)
            }
        }

        val layoutManager = GridLayoutManager(context, spanCount)

        recyclerView.layoutManager = layoutManager

        val adapter = GiftGridAdapter(R.layout.item_gift_grid, 4, null)

        adapter.setList(gifs)

        if (recyclerView.itemDecorationCount == 0) {
            val spacing = ActivityUtils.dip(context, 4)

            addGridDecoration(GridSpacingDecoration(layoutManager, context).also {
                it.sideSpacing = 0
                it.edgeSpacing = 0
                it.columnSpacing = spacing
                it.rowSpacing = spacing
            }, recyclerView)
        }

        recyclerView.adapter = adapter

        container.addView(recyclerView)
        // Only pages built before the width is known are tracked; four-column pages carry no tag
        // and are skipped by setPageWidth.
        if (pageWidth <= 0) {
            pageViews.add(recyclerView)
        }
        return recyclerView
    }
}
