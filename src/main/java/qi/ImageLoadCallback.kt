package qi

import android.graphics.drawable.Animatable
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import io.reactivex.functions.Action
import live.dimo.iDimo.ui.circles.vm.PublishNewsViewModel

/**
 * Runs when a request ends, however it ends. [kind] 2: one image of a new post finished
 * uploading ([target] the PublishNewsViewModel); after the last one the view model reports the
 * uploaded photos, or null when any upload failed. [kind] 6: a gift icon of a room message row
 * ([position]) has loaded into the cache; the row ([target] its adapter) is rebound to draw it inline.
 */
class ImageLoadCallback(private val target: Any, private val kind: Int, private val position: Int = -1) :
    BaseControllerListener<ImageInfo>(), Action {

    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
        if (kind == 6) (target as RecyclerView.Adapter<*>).notifyItemChanged(position)
    }

    override fun run() {
        when (kind) {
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
