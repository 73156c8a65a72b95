/*
 * Moves a gift image along a measured path on each animation frame and shrinks it as the animation
 * runs. The constructor used picks the mode: the SideGiftController one gives mode 0 and the
 * GiftLayoutDimens one gives mode 1. In onAnimationUpdate, ownerObject is cast back to that same
 * type.
 */
package app.chatroom3

import android.animation.ValueAnimator
import android.graphics.PathMeasure
import com.facebook.drawee.view.SimpleDraweeView
import kotlin.math.min

class GiftPathUpdateListener : ValueAnimator.AnimatorUpdateListener {
    val mode: Int
    val pathMeasure: PathMeasure
    val posTan: FloatArray
    val targetView: SimpleDraweeView
    val ownerObject: Any

    constructor(
        pathMeasure: PathMeasure,
        posTan: FloatArray,
        targetView: SimpleDraweeView,
        ownerObject: GiftLayoutDimens
    ) {
        mode = 1
        this.pathMeasure = pathMeasure
        this.posTan = posTan
        this.targetView = targetView
        this.ownerObject = ownerObject
    }

    constructor(
        ownerObject: SideGiftController,
        pathMeasure: PathMeasure,
        posTan: FloatArray,
        targetView: SimpleDraweeView
    ) {
        mode = 0
        this.ownerObject = ownerObject
        this.pathMeasure = pathMeasure
        this.posTan = posTan
        this.targetView = targetView
    }

    /**
     * The animated value must be a Float distance along the path; getPosTan writes x and y into
     * the first two entries of posTan, so posTan needs at least two.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val controller = ownerObject as SideGiftController
                if (!controller.activity.isFinishing && !controller.activity.isDestroyed) {
                    val animatedValue = animation.animatedValue
                    pathMeasure.getPosTan(animatedValue as Float, posTan, null as FloatArray?)
                    targetView.translationX = posTan[0]
                    targetView.translationY = posTan[1]
                    // Scale stays capped at 1.0 for the first 20% of the run and then falls:
                    // fraction 0.5 gives 0.7, and 1.0 gives 0.2. Frames arriving after the
                    // activity finishes are skipped.
                    val scale = min(1.0f, 1.2f - animation.animatedFraction)
                    targetView.scaleX = scale
                    targetView.scaleY = scale
                }
            }

            else -> {
                val animatedValue = animation.animatedValue
                pathMeasure.getPosTan(animatedValue as Float, posTan, null as FloatArray?)
                targetView.translationX = posTan[0]
                targetView.translationY = posTan[1]
                val measureOffset = ((ownerObject as GiftLayoutDimens).slideOffset.value as Number).toFloat()
                // Scale starts at 1 plus slideOffset and drops by one over the run; with
                // slideOffset 0.5, fraction 0.25 gives 1.25.
                val scale = (measureOffset + 1) - animation.animatedFraction
                targetView.scaleX = scale
                targetView.scaleY = scale
            }
        }
    }
}
