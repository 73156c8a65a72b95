package app.dialog

import android.view.View
import android.widget.AdapterView

/**
 * A tap on an item of a list dialog (MultiTypeDialog type 2): the dialog's callback gets the
 * tapped DialogItem, then the dialog closes.
 */
class ListItemClickListener(private val dialog: MultiTypeDialog) : AdapterView.OnItemClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        (dialog.lazyHolder as? (Any?) -> Any?)?.invoke(dialog.host[position])
        dialog.dismiss()
    }
}
