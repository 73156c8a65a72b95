/*
 * Holds three optional bitmaps and a mutable playing flag that callers set themselves.
 */
package live.dimo.iDimo.entity.common

import android.graphics.Bitmap

data class NameCardViews(var richView: Bitmap? = null, var charmView: Bitmap? = null, var userAvatar: Bitmap? = null) {

    var isPlaying = false

    /**
     * True only when all three bitmaps are non-null.
     */
    fun isPrePare() = richView != null && charmView != null && userAvatar != null
}
