package action

import android.app.Activity
import android.app.Dialog
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.entity.kingdom.KingdomShare

/**
 * What a dialog's confirm button does. Kind 1 (the gold exchange opened from DressUpActivity): a
 * done exchange closes [dialog]; the page's balance follows the reloaded assets. Kind 7 (the
 * kingdom share notice): the share's link is opened as an advert action.
 */
class DialogActionHandler(private val kind: Int, val activity: Activity? = null, val dialog: Any? = null) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            1 -> if (value == true) (dialog as Dialog?)?.dismiss()
            7 -> BaseRouter.startAdvAction((value as KingdomShare?)?.link)
            else -> throw IllegalArgumentException("DialogActionHandler kind $kind")
        }
    }
}
