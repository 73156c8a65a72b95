package ext

import com.facebook.drawee.view.SimpleDraweeView

/** When the last guarded tap happened (ms), for screens that ignore taps in quick succession. */
var lastClickTime: Long = 0L

/** Shows the app's drawable [resId]. */
fun SimpleDraweeView.loadImage(resId: Int) {
    setActualImageResource(resId)
}
