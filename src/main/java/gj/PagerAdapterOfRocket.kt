package gj

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.image.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView
import live.dimo.iDimo.entity.rocket.RocketVO

/**
 * Pages of the rocket dialog: one picture (img) per rocket level in [rockets].
 */
class PagerAdapterOfRocket(private val context: Context, private val rockets: List<RocketVO>) : PagerAdapter() {

    override fun getCount() = rockets.size

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = SimpleDraweeView(context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        ImageLoader.load(view, rockets[position].img)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    // The list is rebuilt on each update, so every page is made again.
    override fun getItemPosition(item: Any) = POSITION_NONE
}
