package click

import android.app.Activity
import android.view.View
import live.dimo.iDimo.ui.me.MyKingdomActivity

/**
 * Kind 13: the floating kingdom ball over the kingdom rank opens the user's own kingdom.
 */
class ClickDispatcher(private val kind: Int, private val target: Any, private val argument: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            13 -> MyKingdomActivity.open(argument as Activity)
            else -> throw IllegalArgumentException("ClickDispatcher kind $kind")
        }
    }
}
