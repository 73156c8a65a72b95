package actions

import android.view.View

/** Makes [view] clickable again when the timer fires ([kind] 1). */
class TimerAction(private val kind: Int, private val view: View?) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        view?.isClickable = true
        return Unit
    }
}
