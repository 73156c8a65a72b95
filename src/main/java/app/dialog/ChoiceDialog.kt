package app.dialog

import android.content.Context
import android.view.View

/**
 * A [ConfirmDialog] for a choice the user must make, set up under the names its screens use:
 * [titleText] / [contentText] / [tipsContent], [messageGravity], and [onConfirmClickListener]
 * (runs on confirm) or [confirmCallback] (gets true or false).
 */
class ChoiceDialog(activity: Context) : ConfirmDialog(activity) {

    @JvmField
    var titleText: CharSequence? = null

    @JvmField
    var contentText: CharSequence? = null

    @JvmField
    var tipsContent: CharSequence? = null

    @JvmField
    var messageGravity: Int? = null

    @JvmField
    var onConfirmClickListener: View.OnClickListener? = null

    @JvmField
    var confirmCallback: ((Boolean) -> Any?)? = null

    override fun titleText(): CharSequence? = title ?: titleText

    override fun messageText(): CharSequence? = message ?: content ?: contentText ?: tipsContent

    override fun messageGravity(): Int? = messageGravity ?: super.messageGravity()

    override fun deliver(confirmed: Boolean) {
        super.deliver(confirmed)
        confirmCallback?.invoke(confirmed)
    }

    override fun onConfirmClicked(view: View) {
        super.onConfirmClicked(view)
        onConfirmClickListener?.onClick(view)
    }
}
