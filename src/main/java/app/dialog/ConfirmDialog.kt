package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import live.dimo.iDimo.R

/**
 * The app's prompt: an optional title, a message, and confirm / cancel buttons. Set the fields,
 * then call show(). The confirm callbacks get true for confirm and false for cancel.
 */
open class ConfirmDialog(@JvmField val activity: Context) : Dialog(activity) {

    @JvmField
    var title: CharSequence? = null

    @JvmField
    var message: CharSequence? = null

    /** The message, under the name some screens use; [message] wins when both are set. */
    @JvmField
    var content: CharSequence? = null

    @JvmField
    var confirmText: CharSequence? = null

    @JvmField
    var showCancel: Boolean = true

    @JvmField
    var cancelable: Boolean? = true

    /** Whether back closes the dialog; null follows [cancelable]. */
    @JvmField
    var backCancelable: Boolean? = null

    /** Whether a touch outside closes the dialog; null follows [cancelable]. */
    @JvmField
    var touchOutsideCancelable: Boolean? = null

    /** Gravity of the message text (also [contentGravity]). */
    @JvmField
    var gravity: Int? = null

    @JvmField
    var contentGravity: Int? = null

    /** Width of the dialog in pixels; 0 keeps the default. */
    @JvmField
    var width: Int = 0

    /** Height of the message in pixels; 0 wraps its content. */
    @JvmField
    var messageHeight: Int = 0

    /** Top and bottom margin of the message in pixels; null keeps the layout's. */
    @JvmField
    var messageMargin: Int? = null

    @JvmField
    var onConfirm: ((Boolean) -> Any?)? = null

    @JvmField
    var callback: ((Any?) -> Any?)? = null

    @JvmField
    var confirmListener: Function1<Any?, Any?>? = null

    val mContext: Context
        get() = activity

    fun setCancelEnable(enable: Boolean): ConfirmDialog = apply { cancelable = enable }

    fun setRightText(text: CharSequence?): ConfirmDialog = apply { confirmText = text }

    fun setContentText(text: CharSequence?): ConfirmDialog = apply { content = text }

    fun setRightClickListener(listener: (Boolean) -> Unit): ConfirmDialog = apply { onConfirm = listener }

    protected open fun messageText(): CharSequence? = message ?: content

    protected open fun titleText(): CharSequence? = title

    protected open fun messageGravity(): Int? = gravity ?: contentGravity

    /** Tells every callback set whether the user confirmed. */
    protected open fun deliver(confirmed: Boolean) {
        onConfirm?.invoke(confirmed)
        callback?.invoke(confirmed)
        confirmListener?.invoke(confirmed)
    }

    /** Confirm tapped; the dialog closes and the callbacks get true. */
    protected open fun onConfirmClicked(view: View) {
        dismiss()
        deliver(true)
    }

    override fun show() {
        setContentView(R.layout.dialog_normal_prompt)
        window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        val cancelableNow = cancelable ?: true
        // setCanceledOnTouchOutside(true) also turns back on, so the back setting comes last.
        setCanceledOnTouchOutside(touchOutsideCancelable ?: cancelableNow)
        setCancelable(backCancelable ?: cancelableNow)
        val titleView = findViewById<TextView>(R.id.tv_title_big)
        val messageView = findViewById<TextView>(R.id.tv_title)
        val confirmView = findViewById<TextView>(R.id.tv_confirm)
        val cancelView = findViewById<TextView>(R.id.tv_cancel)
        val titleText = titleText()
        titleView.text = titleText
        titleView.visibility = if (titleText.isNullOrEmpty()) View.GONE else View.VISIBLE
        messageView.text = messageText()
        messageGravity()?.let { messageView.gravity = it }
        if (messageHeight > 0) messageView.layoutParams.height = messageHeight
        messageMargin?.let { margin ->
            (messageView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = margin
                it.bottomMargin = margin
            }
        }
        confirmView.text = confirmText ?: context.getString(R.string.confirm)
        confirmView.setOnClickListener { onConfirmClicked(it) }
        cancelView.text = context.getString(R.string.cancel)
        cancelView.visibility = if (showCancel) View.VISIBLE else View.GONE
        cancelView.setOnClickListener {
            dismiss()
            deliver(false)
        }
        super.show()
        if (width > 0) window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
