package gift

import android.view.ViewGroup
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Room gift queue: shows one queued item at a time in [container]. When an item's view is done it
 * clears [isPlaying], removes the view and calls [playNext], which starts the next item, if any.
 */
class GiftQueueController<T>(
    val container: ViewGroup,
    private val show: (T) -> Unit
) {
    val isPlaying = lazy { AtomicBoolean(false) }

    private val queue = LinkedList<T>()

    fun offer(item: T) {
        queue.add(item)
        if (!isPlaying.value.get()) playNext()
    }

    fun playNext() {
        val next = queue.poll() ?: return
        isPlaying.value.set(true)
        show(next)
    }
}
