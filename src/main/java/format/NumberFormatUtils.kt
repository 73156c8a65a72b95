package format

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.CycleInterpolator
import k5.DrawableUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * Number formatting for amounts, counts and sizes, plus the small view animations the lists use.
 */
object NumberFormatUtils {

    /** The value with at most [decimals] decimals (rounded down), trailing zeros dropped: 12.50 -> "12.5". */
    @JvmStatic
    fun formatDecimal(decimals: Int, value: Double): String =
        BigDecimal.valueOf(value).setScale(decimals, RoundingMode.DOWN).stripTrailingZeros().toPlainString()

    @JvmStatic
    fun format(decimals: Int, value: Double): String = formatDecimal(decimals, value)

    /** A measured value with two decimals at most, e.g. 0.3333 -> "0.33". */
    @JvmStatic
    fun format(value: Float): String = formatDecimal(2, value.toDouble())

    @JvmStatic
    fun formatNumber(decimals: Int, value: Double): String = formatDecimal(decimals, value)

    @JvmStatic
    fun formatAmount(decimals: Int, value: Double): String = formatDecimal(decimals, value)

    /** Large values shortened with K (thousand) or M (million): 1234567 -> "1.23M". */
    @JvmStatic
    fun bigValueToString(decimals: Int, value: Double): String = when {
        value >= 1_000_000 -> formatDecimal(decimals, value / 1_000_000) + "M"
        value >= 1_000 -> formatDecimal(decimals, value / 1_000) + "K"
        else -> formatDecimal(decimals, value)
    }

    @JvmStatic
    fun formatShort(value: Double): String = bigValueToString(2, value)

    @JvmStatic
    fun formatLargeDouble(value: Double): String = bigValueToString(2, value)

    @JvmStatic
    fun formatLargeInt(value: Int): String = bigValueToString(2, value.toDouble())

    /** A count for a small label: 1234 -> "1.2K". */
    @JvmStatic
    fun formatCount(count: Int): String = bigValueToString(1, count.toDouble())

    @JvmStatic
    fun calculateCount(count: Int): String = formatCount(count)

    /** A byte count in B, KB or MB, e.g. 2097152 -> "2MB". */
    @JvmStatic
    fun formatFileSize(bytes: Long): String = DrawableUtils.formatSize(bytes)

    /** The number written without exponent or grouping, or null when the text is not a number. */
    @JvmStatic
    fun toPlainNumber(text: String?): BigDecimal? = text?.trim()?.toBigDecimalOrNull()

    /** Only the digits of the text; null for null. */
    @JvmStatic
    fun digitsOnly(text: String?): String? = text?.filter { it.isDigit() }

    /** The search keyword trimmed and lower-cased. */
    @JvmStatic
    fun formatKeyword(text: String?): String = text.orEmpty().trim().lowercase(Locale.ROOT)

    /** Turns the view from one angle to another in 300 ms. */
    @JvmStatic
    fun rotate(view: View?, from: Float, to: Float) {
        view ?: return
        ObjectAnimator.ofFloat(view, View.ROTATION, from, to).setDuration(300L).start()
    }

    /** Shakes the view sideways, e.g. an empty input. */
    @JvmStatic
    fun shake(view: View?) {
        view ?: return
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, 10f * view.resources.displayMetrics.density)
            .apply {
                duration = 400L
                interpolator = CycleInterpolator(3f)
            }.start()
    }

    /** Marks an input the user must fix: it takes the focus and shakes. */
    @JvmStatic
    fun markInvalid(view: View?) {
        view?.requestFocus()
        shake(view)
    }

    /** A pulse of the view (scale up and back) lasting [duration] ms. */
    @JvmStatic
    fun startAnimation(duration: Long, view: View?) {
        view ?: return
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.2f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.2f, 1f)
        ).setDuration(duration).start()
    }

    /** Opens the diamond record screen on the page of the given type. */
    @JvmStatic
    fun startDiamondRecord(context: Context, pageType: Int) {
        context.startActivity(
            Intent().setComponent(ComponentName(context, "live.dimo.iDimo.ui.me.DiamondRecordActivity"))
                .putExtra("pageType", pageType)
        )
    }
}
