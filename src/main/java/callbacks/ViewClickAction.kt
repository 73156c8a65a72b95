package callbacks

import android.view.View
import loading.DialogHolder

/**
 * The end of a login request (success or error alike): the loading dialog goes and [view] takes
 * taps again. Kind 0 is LoginBaseViewModel's login, kind 1 UserAreaViewModel's area choice.
 */
class ViewClickAction(private val kind: Int, private val view: View?) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0, 1 -> {
                DialogHolder.reset()
                view?.isClickable = true
            }
            else -> throw IllegalArgumentException("ViewClickAction kind $kind")
        }
    }
}
