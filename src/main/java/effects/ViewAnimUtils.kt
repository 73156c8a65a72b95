package effects

import android.animation.ObjectAnimator
import android.view.View

/**
 * Small view animations that draw the eye to a field or box the user still has to fill in.
 */
object ViewAnimUtils {

    /** Shakes [view] sideways a few times and leaves it where it was. */
    @JvmStatic
    fun shake(view: View?) {
        view ?: return
        val dx = view.resources.displayMetrics.density * 8
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, dx, -dx, dx, -dx, dx / 2, -dx / 2, 0f).apply {
            duration = 500
            start()
        }
    }
}
