package app.click

import com.chad.library.adapter.base.BaseQuickAdapter
import density.DensityUtils

/** [dp] in pixels of the screen this adapter's list is shown on. */
fun BaseQuickAdapter<*, *>.toPx(dp: Float): Int = DensityUtils.dp2px(context, dp)

/** This many dp in pixels of the device screen. */
fun Float.toPx(): Int = DensityUtils.dp2px(null, this)
