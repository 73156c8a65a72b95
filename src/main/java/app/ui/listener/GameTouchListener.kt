package app.ui.listener

import android.view.MotionEvent
import android.view.View
import app.chatroom3.FloatOverlayController
import live.dimo.iDimo.ui.main.RegisterInfoActivity

/**
 * Kind 0: RegisterInfoActivity's multi-line signature inside the page's scroll view; while a finger
 * is on the field, the field scrolls its own text instead of the page.
 */
class GameTouchListener(private val owner: Any, private val kind: Int) : View.OnTouchListener {
    private var lastX = 0f
    private var lastY = 0f
    private var dragged = false

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                owner as RegisterInfoActivity
                val canScroll = view.canScrollVertically(1) || view.canScrollVertically(-1)
                val release = event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL
                view.parent?.requestDisallowInterceptTouchEvent(canScroll && !release)
            }
            // Kind 2: the room's game web view keeps its own gestures from the views around it.
            2 -> view.parent?.requestDisallowInterceptTouchEvent(true)
            // Kind 3: the rocket's small view follows the finger; a drag eats the tap.
            3 -> {
                owner as FloatOverlayController
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        lastX = event.rawX
                        lastY = event.rawY
                        dragged = false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = event.rawX - lastX
                        val dy = event.rawY - lastY
                        if (dragged || Math.abs(dx) + Math.abs(dy) > 10f) {
                            dragged = true
                            view.translationX += dx
                            view.translationY += dy
                            lastX = event.rawX
                            lastY = event.rawY
                        }
                    }
                }
                return dragged
            }
            else -> throw IllegalArgumentException("GameTouchListener kind $kind")
        }
        return false
    }
}
