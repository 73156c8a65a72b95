package app.ui.listener

import android.view.MotionEvent
import android.view.View
import live.dimo.iDimo.ui.main.RegisterInfoActivity

/**
 * Kind 0: RegisterInfoActivity's multi-line signature inside the page's scroll view; while a finger
 * is on the field, the field scrolls its own text instead of the page.
 */
class GameTouchListener(private val owner: Any, private val kind: Int) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                owner as RegisterInfoActivity
                val canScroll = view.canScrollVertically(1) || view.canScrollVertically(-1)
                val release = event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL
                view.parent?.requestDisallowInterceptTouchEvent(canScroll && !release)
            }
            else -> throw IllegalArgumentException("GameTouchListener kind $kind")
        }
        return false
    }
}
