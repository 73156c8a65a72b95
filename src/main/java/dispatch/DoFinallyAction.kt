package dispatch

import android.view.View
import io.reactivex.functions.Action
import loading.DialogHolder

/**
 * doFinally of a request started from a button: the button takes taps again once the request ends.
 * Kinds 1 and 2: LoginPswActivity's confirm button (SMS code / password login), which also shows
 * itself selected again; kind 3: LoginBaseActivity's Facebook button; kind 4: RegisterInfoActivity's save.
 */
class DoFinallyAction(private val kind: Int, private val view: View?) : Action {

    override fun run() {
        when (kind) {
            1, 2 -> {
                DialogHolder.reset()
                view?.isClickable = true
                view?.isSelected = true
            }
            3, 4 -> {
                DialogHolder.reset()
                view?.isClickable = true
            }
            // kind 14: a wallet product's order request (WalletActionCallback); 10 and 12: a dress-up
            // purchase and a kingdom bind (app.callback3.CallbackDispatcher)
            10, 12, 14 -> view?.isClickable = true
            else -> throw IllegalArgumentException("DoFinallyAction kind $kind")
        }
    }
}
