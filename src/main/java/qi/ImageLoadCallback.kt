package qi

import io.reactivex.functions.Action
import live.dimo.iDimo.ui.circles.vm.PublishNewsViewModel

/**
 * Runs when a request ends, however it ends. [kind] 2: one image of a new post finished
 * uploading ([target] the PublishNewsViewModel); after the last one the view model reports the
 * uploaded photos, or null when any upload failed.
 */
class ImageLoadCallback(private val target: Any, private val kind: Int) : Action {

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
