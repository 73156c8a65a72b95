/*
 * Supplies the nine-grid with Fresco views and, on a tap, opens a preview of every image in the
 * list. Before opening, it writes each item's cell size and window position back into its
 * ImageInfo, with the status bar height taken off the y position, so these fields are refreshed on
 * each tap. It then passes the tapped cell's rectangle, the position and the URL list to
 * BaseRouter.startPreview.
 */
package live.dimo.iDimo.ui.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.ImageView

import com.facebook.drawee.view.SimpleDraweeView
import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.NineGridView
import com.lzy.ninegrid.NineGridViewAdapter

import live.dimo.iDimo.R
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.showToast

import app.image.ImageLoader

import utils.ActivityUtils

import stack.ActivityStack

class CustomNineGridViewAdapter(context: Context, imageInfo: List<ImageInfo>) :
    NineGridViewAdapter(context, imageInfo) {

    /**
     * FIT_XY stretches each picture to fill its cell and ignores the aspect ratio.
     */
    override fun generateImageView(context: Context): ImageView {
        return SimpleDraweeView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
        }
    }

    override fun onImageItemClick(
        context: Context?,
        nineGridView: NineGridView,
        position: Int,
        datas: MutableList<ImageInfo>
    ) {
        // Returns early when ImageLoader.isFastClick() reports a rapid repeat tap, so one burst of
        // taps opens one preview.
        if (ImageLoader.isFastClick()) {
            return
        }

        try {
            val urls = mutableListOf<String>()
            for (info in datas) {
                val bigUrl = info.bigImageUrl
                // URLs are added in the same order as datas, so the position index points at the
                // tapped image in the list handed to the preview.
                val url = ImageUrlConfig.getGlobalUrl(bigUrl)
                urls.add(url)
            }

            // Status bar height read from the internal dimension resource, 24dp as fallback
            val statusBarHeight = try {
                // The resource id is read by reflection; any failure, including a null context at
                // the !! below, lands in the catch and yields 0, which takeIf then replaces with
                // the 24dp fallback.
                val c = Class.forName("com.android.internal.R\$dimen")
                val obj = c.newInstance()
                val field = c.getField("status_bar_height")
                val x = field.get(obj)
                val id = Integer.parseInt(x.toString())
                context!!.resources.getDimensionPixelSize(id)
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }.takeIf { it > 0 } ?: ActivityUtils.dpToPx(context, 24f)

            var imageView: View? = null
            for (i in datas.indices) {
                val imageInfo = datas[i]
                // Items past maxSize share the last visible cell; with maxSize 9, items 9 and 10
                // are both measured from child 8.
                val view = if (i < nineGridView.maxSize) {
                    nineGridView.getChildAt(i)
                } else {
                    nineGridView.getChildAt(nineGridView.maxSize - 1)
                }
                if (i == position) {
                    imageView = view
                }

                imageInfo.imageViewWidth = view.width
                imageInfo.imageViewHeight = view.height
                val points = IntArray(2)
                view.getLocationInWindow(points)
                imageInfo.imageViewX = points[0]
                // Subtracting the status bar height makes y relative to the area below the bar,
                // not to the top of the window.
                imageInfo.imageViewY = points[1] - statusBarHeight
            }

            // Uses the tapped cell's global visible rectangle when the loop above matched that
            // cell; otherwise it builds a Rect from the values just stored for datas[position].
            val imageRect = if (imageView != null) {
                Rect().also { imageView.getGlobalVisibleRect(it) }
            } else {
                val imageInfo = datas[position]
                Rect(imageInfo.imageViewX,
                    imageInfo.imageViewY,
                    imageInfo.imageViewWidth,
                    imageInfo.imageViewHeight)
            }

            // When ActivityStack has no current activity, nothing opens and the tap has no effect.
            val currentActivity = ActivityStack.getInstance().currentActivity()
            currentActivity?.let { activity ->
                BaseRouter.startPreview(activity, imageRect, position, urls)
            }
        } catch (e: Exception) {
            // Any exception thrown in the steps above is logged and reported with a toast, so it
            // does not escape the click handler.
            e.printStackTrace()
            showToast(R.string.public_home_ranking_anchor_decode)
        }
    }

}
