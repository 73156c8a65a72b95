package qi

import android.graphics.drawable.Animatable
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import io.reactivex.functions.Action
import live.dimo.iDimo.ui.circles.vm.PublishNewsViewModel

/**
 * Runs when a request ends, however it ends. [kind] 2: one image of a new post finished
 * uploading ([target] the PublishNewsViewModel); after the last one the view model reports the
 * uploaded photos, or null when any upload failed. [kind] 10: a lucky-bag grab ended. [kind] 6: a gift icon of a room message row
 * ([position]) has loaded into the cache; the row ([target] its adapter) is rebound to draw it inline.
 * [kind] 11: the badge picture of a RichDescDialog has loaded; it is shown at its own aspect ratio.
 * [kind] 17: a pull-to-refresh of a WebViewDialog's page reloads it.
 */
class ImageLoadCallback(private val target: Any, private val kind: Int, private val position: Int = -1) :
    BaseControllerListener<ImageInfo>(), Action, SwipeRefreshLayout.OnRefreshListener, (Any?) -> Any? {

    /**
     * [kind] 12: a group tab of the room emoji dialog ([target]) was tapped; the pager shows the
     * first page of that group.
     */
    override fun invoke(value: Any?): Any? {
        if (kind == 12) {
            val dialog = target as app.dialog.RoomEmojiDialog
            val group = value as Int
            val page = dialog.positionToGroupLazy.value.entries.filter { it.value == group }.minOfOrNull { it.key }
            if (page != null) dialog.binding.viewPager.setCurrentItem(page, false)
        }
        return Unit
    }

    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
        if (kind == 6) (target as RecyclerView.Adapter<*>).notifyItemChanged(position)
        if (kind == 11 && imageInfo != null && imageInfo.height > 0) {
            (target as app.dialog.RichDescDialog).binding.svLogo.aspectRatio =
                imageInfo.width.toFloat() / imageInfo.height
        }
    }

    override fun onRefresh() {
        if (kind == 17) (target as app.dialog.WebViewDialog).reloadPage()
    }

    override fun run() {
        when (kind) {
            // The grab request of a lucky bag ([target] the LuckyBagDialog) has ended: its
            // disposable is done.
            10 -> (target as app.dialog.LuckyBagDialog).comboTimer = null
            2 -> {
                val viewModel = target as PublishNewsViewModel
                if (viewModel.pendingCount?.decrementAndGet() == 0) {
                    viewModel.publishError.value =
                        if (viewModel.uploadCount.get() == 0) viewModel.selectedPhotos else null
                }
            }
        }
    }
}
