package app.chatroom3

import android.animation.Animator
import app.ui.anim.AnimatorListenerBase

class GiftAnimatorListener(val overlay: GiftBannerController) : AnimatorListenerBase() {
    /**
     * Does nothing when no callback is set.
     */
    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        overlay.animationCallback?.onReady()
    }
}
