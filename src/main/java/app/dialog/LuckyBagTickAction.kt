package app.dialog

import java.time.Instant
import live.dimo.iDimo.ui.chatroom.ChatroomActivity

/**
 * Ticks of the lucky-bag countdown dialog. [kind] 0, every second: shows the hours, minutes and
 * seconds left until the bag's drawTime (epoch seconds); once it has passed, the dialog closes and
 * the grab dialog (LuckyBagDialog) opens.
 * [kind] 1: the dialog's show time is over, so it closes.
 */
class LuckyBagTickAction(private val dialog: LuckyBagTimeDialog, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(tick: Any?): Any? {
        if (kind == 1) {
            if (dialog.isShowing) dialog.dismiss()
            return Unit
        }
        val left = (dialog.luckyBag.drawTime ?: 0L) - Instant.now().epochSecond
        if (left <= 0L) {
            if (dialog.isShowing) {
                dialog.dismiss()
                // the bag is open now: the grab dialog follows the countdown
                (dialog.activity as? ChatroomActivity)?.let { LuckyBagDialog(it, dialog.luckyBag).show() }
            }
            return Unit
        }
        dialog.binding.tvHour.text = String.format("%02d", left / 3600)
        dialog.binding.tvMinute.text = String.format("%02d", left / 60 % 60)
        dialog.binding.tvSecond.text = String.format("%02d", left % 60)
        return Unit
    }
}
