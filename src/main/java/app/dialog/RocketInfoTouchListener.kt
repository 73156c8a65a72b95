/*
 * Sends each touch to the handler first, and passes only events it leaves unhandled to the owner's
 * view pager, returning the pager's result.
 */
package app.dialog

import android.view.MotionEvent
import android.view.View

class RocketInfoTouchListener(
    val handler:(event: MotionEvent) -> Boolean,
    val owner:RocketInfoDialog
) : View.OnTouchListener {
    override fun onTouch(v: View?, ev: MotionEvent? ): Boolean {
        val handled = handler.invoke(ev!!)
        return if (handled) false else owner.binding.viewPager.onTouchEvent(ev)
    }
}
