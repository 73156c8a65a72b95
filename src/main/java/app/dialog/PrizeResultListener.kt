package app.dialog

import live.dimo.iDimo.entity.prize.DrawPrizeVO

/**
 * Steps of the prize draw of [dialog]. [kind] 0: the grid has marked the drawn prize, which is
 * shown in a result dialog; [kind] 1: that result was confirmed, so the draw dialog closes.
 */
class PrizeResultListener(private val dialog: PrizeDialog, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        if (kind == 0) {
            PrizeResultDialog2(value as DrawPrizeVO, dialog.activity).apply {
                listener = PrizeResultListener(dialog, 1)
            }.show()
        } else {
            dialog.setBusy(false)
            dialog.dismiss()
        }
        return Unit
    }
}
