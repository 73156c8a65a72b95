package app.ui.listener

import app.adapter.SeatAdapter
import app.chatroom3.SeatViewManager
import app.chatroom3.SideGiftController
import android.view.View
import kotlin.jvm.internal.Ref
import live.dimo.iDimo.databinding.ItemChatroomSeatBgCoffeeBinding
import live.dimo.iDimo.entity.chat.ChatParams
import live.dimo.iDimo.entity.chatroom.SeatParams
import live.dimo.iDimo.ui.main.MainActivity
import live.dimo.iDimo.ui.message.ChatActivity

/**
 * Kind 0: a push or link that names a private conversation ([second] the target id, [third] the
 * conversation type) opens that chat from MainActivity ([first]). Kinds 10 and 11: see below.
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
            // Kind 10: SideGiftController's side gift, added off-screen at the target y, slides in,
            // stays three seconds, then slides back out and is removed.
            10 -> {
                val controller = first as SideGiftController
                val root = second as View
                root.animate().translationX(controller.anchorXLazy).setDuration(300L).withEndAction {
                    root.animate().translationX(-controller.layoutWidthLazy.toFloat()).setStartDelay(3000L).setDuration(300L)
                        .withEndAction { controller.giftLayout.removeView(root) }.start()
                }.start()
            }
            else -> throw IllegalArgumentException("GiftPostRunnable kind $kind")
        }
    }
}
