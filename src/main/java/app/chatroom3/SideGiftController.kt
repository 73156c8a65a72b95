/*
 * Shows a side gift card. It picks a target height, inflates and fills the card, parks it to the
 * left of the layout, and posts a GiftPostRunnable carrying the card and that height.
 */
package app.chatroom3

import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import app.image.ImageLoader
import kotlin.jvm.internal.Ref
import app.ui.listener.GiftPostRunnable
import live.dimo.iDimo.common.setViewRtl
import live.dimo.iDimo.databinding.IncludeChatroomSideGift1Binding
import live.dimo.iDimo.entity.sys.KingdomMsg
import format.NumberFormatUtils
import density.DensityUtils

class SideGiftController(
    @JvmField val activity: FragmentActivity,
    rlMain: RelativeLayout?
) {
    /**
     * Without rlMain, a new detached RelativeLayout is used.
     */
    val giftLayout: RelativeLayout by lazy { rlMain ?: RelativeLayout(activity) }

    val anchorXLazy by lazy { 0f }
    val layoutWidthLazy by lazy { DensityUtils.dp2px(activity, 150f) }
    val anchorYLazy by lazy { 0f }
    /**
     * Read once, at the first fallback; later calls reuse the same position.
     */
    val screenLocationLazy by lazy { IntArray(2).also { giftLayout.getLocationOnScreen(it) } }

    fun showSideGift(
        anchorView: View?,
        msg: KingdomMsg,
        targetMargin: Int
    ) {
        val targetY = Ref.FloatRef()

        anchorView?.let { view ->
            val device = DensityUtils.dp2px(activity, 40f)
            // Target y sits 40dp plus targetMargin above the anchor's height, measured from the
            // layout bottom: layout 1800px, anchor 120px, 40dp as 120px and margin 60 give 1500.
            targetY.element = (giftLayout.measuredHeight - view.measuredHeight - device - targetMargin).toFloat()
        }

        // No anchor, or a non-positive result, falls back to the layout's screen y.
        if (targetY.element <= 0f) {
            targetY.element = screenLocationLazy[1].toFloat()
        }

        val giftBinding = IncludeChatroomSideGift1Binding.inflate(activity.layoutInflater, null, false)
        giftBinding.tvInfo.isSelected = true
        ImageLoader.loadImage(giftBinding.svGiftSmall, msg.fromObj?.image.orEmpty())
        giftBinding.tvDiamondValue.visibility = View.VISIBLE
        val count = NumberFormatUtils.formatDecimal(2, msg.amount ?: 0.0)
        giftBinding.tvDiamondValue.text = "x$count"
        setViewRtl(giftBinding.svBg)

        val root = giftBinding.root
        giftLayout.addView(root, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT))
        root.apply {
            // Start off-screen to the left at the computed height
            translationX = (-layoutWidthLazy).toFloat()
            translationY = targetY.element
        }

        // Posting runs the runnable on the main thread after this call returns; targetY goes as a
        // Ref, so the runnable shares the same holder.
        giftLayout.post(GiftPostRunnable(this, 10, root, targetY))
    }

}
