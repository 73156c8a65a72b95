package k5

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Drawable tinting support and the byte-size text of download progress.
 */
object DrawableUtils {

    /** A tintable, mutable copy of the drawable (DrawableCompat.setTint works on it). */
    @JvmStatic
    fun wrap(drawable: Drawable): Drawable = DrawableCompat.wrap(drawable).mutate()

    /** A byte count in B, KB or MB with up to two decimals, e.g. 1572864 -> "1.5MB". */
    @JvmStatic
    fun formatSize(bytes: Long): String = when {
        bytes >= 1024L * 1024 -> trim(bytes / 1024.0 / 1024.0) + "MB"
        bytes >= 1024L -> trim(bytes / 1024.0) + "KB"
        else -> "${bytes}B"
    }

    @JvmStatic
    fun format(bytes: Long): String = formatSize(bytes)

    private fun trim(value: Double): String =
        java.math.BigDecimal.valueOf(value).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
}
