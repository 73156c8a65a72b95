/*
 * Click handler for a CpConfirmDialog. Action 0 just dismisses; any other action passes the
 * adapter's selected item to cardAction, then dismisses.
 */
package app.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ClickActionListener(
    private val dialog: CpConfirmDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                // With no row selected, the click does nothing and the dialog stays open.
                if (dialog.mAdapter.selectedPosition != RecyclerView.NO_POSITION) {
                    dialog.cardAction?.invoke(dialog.items[dialog.mAdapter.selectedPosition])
                    dialog.dismiss()
                }
            }
        }
    }
}
