package app.dispatch2

import io.reactivex.functions.Action
import loading.DialogHolder

/**
 * doFinally of a list request; [kind] names the screen. Kind 5 (UserAreaActivity's area list):
 * the loading dialog, if one is up, goes once the list request ends.
 */
class FinallyAction(private val kind: Int) : Action {

    override fun run() {
        when (kind) {
            5 -> DialogHolder.reset()
            else -> throw IllegalArgumentException("FinallyAction kind $kind")
        }
    }
}
