package nk

import live.dimo.iDimo.common.glideload.PictureSelectorLoadEngine

/**
 * Builds a value on first use. [kind] 13: the image engine of the picture selector.
 */
class LazyInitializer(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        13 -> PictureSelectorLoadEngine()
        else -> null
    }
}
