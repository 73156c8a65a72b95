package app.dialog

import java.time.Instant

/**
 * Ticks of the lucky-bag countdown dialog. [kind] 0, every second: shows the hours, minutes and
 * seconds left until the bag's drawTime (epoch seconds) and closes the dialog once it has passed.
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
            if (dialog.isShowing) dialog.dismiss()
            return Unit
        }
        dialog.binding.tvHour.text = String.format("%02d", left / 3600)
        dialog.binding.tvMinute.text = String.format("%02d", left / 60 % 60)
        dialog.binding.tvSecond.text = String.format("%02d", left % 60)
        return Unit
    }
}
