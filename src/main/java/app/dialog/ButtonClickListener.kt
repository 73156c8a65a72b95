package app.dialog

import android.view.View

/**
 * DataSelectDialog's buttons: cancel (0) and confirm (1) close the dialog and hand listHelper
 * whether it was confirmed.
 */
class ButtonClickListener(private val dialog: DataSelectDialog, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        dialog.listHelper?.invoke(id == 1)
    }
}
