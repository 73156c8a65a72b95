package runnables

import android.widget.TextView
import app.adapter.SeatAdapter
import app.chatroom3.GameListLoader
import app.chatroom3.SeatViewManager
import io.rong.imkit.model.UiMessage
import kotlin.jvm.internal.Ref
import live.dimo.iDimo.entity.chatroom.GameResp
import live.dimo.iDimo.entity.chatroom.SeatParams

/**
 * Kind 1: posted on a message text view once its spannable is built; shows it.
 * Kind 29: posted on the type 6 seat background once it is laid out; gives the chosen adapter
 * seat sizes taken from the background's seat marker and rebinds every seat.
 */
class GradientRetryRunnable(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {

    override fun run() {
        when (kind) {
            1 -> (first as TextView).text = (second as UiMessage).contentSpannable
            29 -> {
                @Suppress("UNCHECKED_CAST")
                val adapterRef = first as Ref.ObjectRef<SeatAdapter?>
                val manager = second as SeatViewManager
                adapterRef.element?.seatParams = SeatParams(itemWidth = manager.seatView.rlSeatBg.width / 4)
                manager.notifySeatChanged(-1)
            }
            // Kind 28: the room's hidden game web view preloads the next game of the loader's queue.
            28 -> (first as GameListLoader).webView?.loadUrl((second as GameResp).url ?: "")
            else -> throw IllegalArgumentException("GradientRetryRunnable kind $kind")
        }
    }
}
