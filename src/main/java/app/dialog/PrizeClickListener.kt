package app.dialog

import android.view.View
import io.reactivex.functions.Consumer
import live.dimo.iDimo.api.network.PrizeApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.showToast
import nk.ResultCallbackHandler

/**
 * Buttons of the prize draw dialog: [kind] 0 closes it; [kind] 1 draws once. The button stays
 * unclickable while the draw request runs; the answer goes to ResultCallbackHandler (case 11),
 * which marks the drawn prize in the grid, and an error makes the button clickable again.
 */
class PrizeClickListener(private val dialog: PrizeDialog, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        if (kind == 0) {
            dialog.dismiss()
            return
        }
        v.isClickable = false
        dialog.disposable?.dispose()
        val handler = ResultCallbackHandler(11, v, dialog)
        dialog.disposable = PrizeApi().draw(1, 0)
            .compose(RxUtils.rxSchedulerIoToMain())
            .subscribe(Consumer { handler.invoke(it) }, Consumer { e ->
                v.isClickable = true
                showToast(e.message)
            })
    }
}
