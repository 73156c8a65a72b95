package app.dispatch2

import android.view.View
import io.reactivex.functions.Action
import loading.DialogHolder

/**
 * doFinally of a list request; [kind] names the screen. Kind 5 (UserAreaActivity's area list):
 * the loading dialog, if one is up, goes once the list request ends. Kind 4 (the greet list's
 * hi-remind switch): the switch [view] takes taps again once its request ends.
 */
class FinallyAction(
    private val kind: Int,
    private val view: View? = null,
    private val callback: Function1<*, *>? = null
) : Action {

    /** Kind 17 (the room's lucky banner): [callback] runs, with no argument, once the request ends. */
    constructor(callback: Function1<*, *>, kind: Int) : this(kind, null, callback)

    override fun run() {
        when (kind) {
            @Suppress("UNCHECKED_CAST")
            17 -> (callback as Function1<Any?, Any?>).invoke(null)
            5 -> DialogHolder.reset()
            4 -> view?.isClickable = true
            else -> throw IllegalArgumentException("FinallyAction kind $kind")
        }
    }
}
