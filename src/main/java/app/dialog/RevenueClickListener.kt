package app.dialog

import android.view.View

/**
 * The buttons of the kingdom revenue dialog (KingdomDialog type 3): code 0 is the close icon and
 * code 1 the confirm button; both close the dialog once its totals are read.
 */
class RevenueClickListener(private val dialog: KingdomDialog, private val code: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (code != 0 && code != 1) throw IllegalArgumentException("RevenueClickListener code $code")
        dialog.dismiss()
    }
}
