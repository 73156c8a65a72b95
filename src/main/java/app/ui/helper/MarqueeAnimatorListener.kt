package app.ui.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Listens to a marquee's slide in and out: when it ends, the marquee leaves the screen and the
 * next queued message is shown.
 */
class MarqueeAnimatorListener : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        GiftMarqueeManager.removeMarqueeViews()
        GiftMarqueeManager.showNextMessage()
    }
}
