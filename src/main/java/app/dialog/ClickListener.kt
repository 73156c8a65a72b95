package app.dialog

import android.view.View

/**
 * Button taps of MultiTypeDialog; [kind] names the button: 2 cancel of the list dialog, 3 the
 * collect button of the lucky bag prize, 11 the follow button of the user card, which tells the
 * dialog's callback (lazyHolder) true before closing.
 */
class ClickListener(private val dialog: MultiTypeDialog, private val kind: Int) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        if (kind == 11) {
            (dialog.lazyHolder as? (Any?) -> Any?)?.invoke(true)
        }
        dialog.dismiss()
    }
}
