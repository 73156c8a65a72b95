/*
 * On each frame, scales a badge uniformly to slideOffset's value plus the animated fraction; a
 * base of 1 would grow it from 1x to 2x.
 */
package app.chatroom3

import android.animation.ValueAnimator
import com.facebook.drawee.view.SimpleDraweeView

class ScaleUpdateListener(
    val holder: GiftLayoutDimens,
    val badgeView: SimpleDraweeView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val baseScale = (holder.slideOffset.value as Number).toFloat()
        val newScale = baseScale + animation.animatedFraction
        badgeView.scaleX = newScale
        badgeView.scaleY = newScale
    }
}
