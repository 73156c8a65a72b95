package runnables

import app.adapter.SeatAdapter
import app.chatroom3.SeatViewManager
import kotlin.jvm.internal.Ref
import live.dimo.iDimo.entity.chatroom.SeatParams

/**
 * Kind 29: posted on the type 6 seat background once it is laid out; gives the chosen adapter
 * seat sizes taken from the background's seat marker and rebinds every seat.
 */
class GradientRetryRunnable(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {

    override fun run() {
        when (kind) {
            29 -> {
                @Suppress("UNCHECKED_CAST")
                val adapterRef = first as Ref.ObjectRef<SeatAdapter?>
                val manager = second as SeatViewManager
                adapterRef.element?.seatParams = SeatParams(itemWidth = manager.seatView.rlSeatBg.width / 4)
                manager.notifySeatChanged(-1)
            }
            else -> throw IllegalArgumentException("GradientRetryRunnable kind $kind")
        }
    }
}
