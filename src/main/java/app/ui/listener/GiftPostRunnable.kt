package app.ui.listener

import app.adapter.SeatAdapter
import app.chatroom3.SeatViewManager
import kotlin.jvm.internal.Ref
import live.dimo.iDimo.databinding.ItemChatroomSeatBgCoffeeBinding
import live.dimo.iDimo.entity.chat.ChatParams
import live.dimo.iDimo.entity.chatroom.SeatParams
import live.dimo.iDimo.ui.main.MainActivity
import live.dimo.iDimo.ui.message.ChatActivity

/**
 * Kind 0: a push or link that names a private conversation ([second] the target id, [third] the
 * conversation type) opens that chat from MainActivity ([first]). Kind 11: see below.
 */
class GiftPostRunnable(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
    private val third: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val activity = first as MainActivity
                if (activity.isFinishing) return
                ChatActivity.startAty(activity, ChatParams("", second as String, third as String), null)
            }
            // Type 5 seat background laid out: seats take the size of its seat marker, then rebind.
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val adapterRef = first as Ref.ObjectRef<SeatAdapter?>
                val manager = second as SeatViewManager
                val size = (third as ItemChatroomSeatBgCoffeeBinding).bgLeft.width
                adapterRef.element?.seatParams = SeatParams(itemWidth = size, avatarWidth = size)
                manager.notifySeatChanged(-1)
            }
            else -> throw IllegalArgumentException("GiftPostRunnable kind $kind")
        }
    }
}
