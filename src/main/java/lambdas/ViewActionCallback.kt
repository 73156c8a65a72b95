package lambdas

import android.view.View

/**
 * What a view does once its request succeeded; [kind] 2: the rocket's draw button (the prize is
 * drawn, so the button goes away).
 */
class ViewActionCallback(private val kind: Int, private val view: View?) : () -> Any? {

    override fun invoke(): Any? {
        view?.visibility = View.GONE
        return Unit
    }
}
