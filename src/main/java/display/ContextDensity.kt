package display

import android.content.Context
import density.DensityUtils

/** [dp] in pixels of this context's screen. */
fun Context.dpToPx(dp: Float): Int = DensityUtils.dp2px(this, dp)

fun Context.dpToPx(dp: Int): Int = DensityUtils.dp2px(this, dp.toFloat())
