/*
 * Forwards the end of a banner animation to the controller's animationCallback, if one is set.
 */
package app.chatroom3

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class GiftAnimatorListener(val overlay: GiftBannerController) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        overlay.animationCallback?.onReady()
    }
}
