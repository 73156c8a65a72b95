/*
 * Removes an animated view from its parent when its animation ends, with animType choosing which
 * owner and view types it casts to. A mismatched pair throws ClassCastException.
 */
package app.chatroom3

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.drawee.view.SimpleDraweeView
import live.dimo.iDimo.databinding.RocketResultBinding

class OverlayRemoveListener(
    private val animType: Int,
    private val owner: Any,
    private val targetView: Any
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        when (animType) {
            // Types 0 and 1 remove from the side-gift layout, and do nothing once the activity is
            // finishing or destroyed.
            0 -> {
                val controller = owner as SideGiftController
                if (!controller.activity.isFinishing && !controller.activity.isDestroyed) {
                    controller.giftLayout.removeView(targetView as SimpleDraweeView)
                }
            }

            1 -> {
                val controller = owner as SideGiftController
                if (!controller.activity.isFinishing && !controller.activity.isDestroyed) {
                    controller.giftLayout.removeView(targetView as ConstraintLayout)
                }
            }

            // Type 2 removes with no activity check; any other type removes a rocket result root
            // from the overlay container.
            2 -> {
                val activityRef = owner as GiftLayoutDimens
                (activityRef.container.value as RelativeLayout).removeView(targetView as SimpleDraweeView)
            }

            else -> {
                val activityRef = owner as FloatOverlayController
                if (!activityRef.activity.isFinishing && !activityRef.activity.isDestroyed) {
                    activityRef.container.removeView((targetView as RocketResultBinding).root)
                }
            }
        }
    }
}
