package app.actions

import app.dialog.MultiTypeDialog

/**
 * Handed on with a description-list dialog's switch request ([kind] 20): the dialog's rows are
 * built again from the cached switch values.
 */
class DialogCallback(private val dialog: MultiTypeDialog, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(result: Any?): Any? {
        dialog.loadDescriptions()
        return Unit
    }
}
