package app.circles

import android.view.ViewTreeObserver
import android.widget.TextView
import live.dimo.iDimo.databinding.ActivityUserDetailBinding
import live.dimo.iDimo.ui.circles.UserDetailActivity

/**
 * Once the signature [textView] of a profile is laid out, the header grows by the signature's
 * height over [defaultHeight]; then the listener removes itself.
 */
class SignatureLayoutListener(
    private val activity: UserDetailActivity,
    private val defaultHeight: Int,
    private val textView: TextView
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val head = (activity.binding as ActivityUserDetailBinding).clHead
        head.layoutParams.height = defaultHeight + textView.height
        head.requestLayout()
    }
}
