/*
 * Runnable that sets the dialog's rcyView height to getScreenHeight scaled by ratio, minus 56 dp,
 * then asks for a new layout.
 */
package app.dialog

import density.DensityUtils

/**
 * 列表高度动态更新工具
 *
 * 独立处理列表容器的高度调整逻辑
 */
class ListHeightUpdater(
    private val dialog: ListSelectDialog,
    private val ratio: Float
) : Runnable {

    override fun run() {
        val screenHeight = DensityUtils.getScreenHeight(dialog.activity) * ratio
        val padding = DensityUtils.dpToPx(dialog.activity, 56f)
        val targetHeight = screenHeight - padding

        // toInt drops any fraction; without requestLayout the new height would not be applied.
        dialog.binding.rcyView.layoutParams.height = targetHeight.toInt()
        dialog.binding.rcyView.requestLayout()
    }
}
