package nk

import androidx.recyclerview.widget.RecyclerView
import live.dimo.iDimo.common.glideload.PictureSelectorLoadEngine

/**
 * Builds a value on first use. [kind] 13: the image engine of the picture selector; [kind] 1: a
 * view pool for the game picker's list.
 */
class LazyInitializer(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        13 -> PictureSelectorLoadEngine()
        1 -> RecyclerView.RecycledViewPool()
        else -> null
    }
}
