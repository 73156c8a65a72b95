package app.chatroom3

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.netty.LazyFactory
import dispatch.DispatchLambda
import live.dimo.iDimo.databinding.LayoutFloatGameBinding
import live.dimo.iDimo.ui.chatroom.ChatroomActivity

/**
 * A game panel floated over the activity's content. Minimise hides the panel and leaves the ball,
 * a tap on the ball brings the panel back; close asks first, then [onItemSelected] hears 0, which
 * in a chat room releases the window.
 */
class GameFloatWindow(@JvmField val activity: FragmentActivity) {

    val binding: LayoutFloatGameBinding by lazy { LazyFactory(this, 2).invoke() as LayoutFloatGameBinding }

    var onItemSelected: ((Int) -> Any?)? =
        if (activity is ChatroomActivity) DispatchLambda(10, this, activity) else null

    val isShowing: Boolean
        get() = binding.root.parent != null && binding.clGame.visibility == View.VISIBLE

    fun show() {
        if (binding.root.parent == null) {
            binding.ivMinimize.setOnClickListener(DialogClickListener(this, 0))
            binding.ivClose.setOnClickListener(DialogClickListener(this, 1))
            binding.flBall.setOnClickListener { setVisible(true) }
            activity.findViewById<ViewGroup>(android.R.id.content).addView(binding.root)
        }
        setVisible(true)
    }

    fun setVisible(visible: Boolean) {
        binding.clGame.visibility = if (visible) View.VISIBLE else View.GONE
        binding.flBall.visibility = if (visible) View.GONE else View.VISIBLE
    }

    fun release() {
        binding.webView.stopLoading()
        binding.webView.destroy()
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
    }
}
