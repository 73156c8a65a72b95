package app.chat.ui

import android.view.View
import app.dialog.MultiTypeDialog
import live.dimo.iDimo.ui.main.EmDataActivity

/**
 * Shared click listener; [kind] picks the screen step and [owner] is the screen it serves.
 * Kind 1: EmDataActivity's transparent cover takes the taps made while the area is being chosen,
 * so they do not reach the login screen underneath; a tap once that work is over closes it.
 * Kind 24: the confirm button of the gift-level dialog (MultiTypeDialog type 1) closes it.
 */
class ActivityClickListener(private val owner: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val activity = owner as EmDataActivity
                if (activity.userAreaViewModel == null) activity.finish()
            }
            24 -> (owner as MultiTypeDialog).dismiss()
            else -> throw IllegalArgumentException("ActivityClickListener kind $kind")
        }
    }
}
