package tabs

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.flyco.tablayout.listener.OnTabSelectListener
import com.previewlibrary.loader.IZoomMediaLoader
import com.previewlibrary.loader.MySimpleTarget

/**
 * Tab-select listener of a tab row bound to a ViewPager with setViewPager ([kind] 15: the circles
 * home tabs). The tab row already turns the pager, so selecting or reselecting a tab asks nothing
 * more of the host. Kind 20 is the image preview's loader (RoomApplication): Glide loads the
 * picture or GIF into the page and tells the page when it is ready or failed.
 */
class TabItemFactory(private val kind: Int) : OnTabSelectListener, IZoomMediaLoader {

    override fun onTabSelect(position: Int) {
    }

    override fun onTabReselect(position: Int) {
    }

    override fun displayImage(context: Fragment, path: String?, imageView: ImageView, simpleTarget: MySimpleTarget) {
        Glide.with(context).load(path).listener(listener<Drawable>(simpleTarget)).into(imageView)
    }

    override fun displayGifImage(context: Fragment, path: String?, imageView: ImageView, simpleTarget: MySimpleTarget) {
        Glide.with(context).asGif().load(path).listener(listener(simpleTarget)).into(imageView)
    }

    override fun onStop(context: Fragment) {
        Glide.with(context).onStop()
    }

    override fun clearMemory(context: Context) {
        Glide.get(context).clearMemory()
    }

    private fun <T : Any> listener(simpleTarget: MySimpleTarget) = object : RequestListener<T> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
            simpleTarget.onLoadFailed(null)
            return false
        }

        override fun onResourceReady(
            resource: T, model: Any, target: Target<T>?, dataSource: DataSource, isFirstResource: Boolean
        ): Boolean {
            simpleTarget.onResourceReady()
            return false
        }
    }
}
