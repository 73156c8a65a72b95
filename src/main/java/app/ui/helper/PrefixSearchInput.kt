package app.ui.helper

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import app.callbacks.SearchEditorActionListener
import live.dimo.iDimo.databinding.LayoutSendCommentBinding

/**
 * A text input that pops up over the keyboard inside [container] (an edit text and a send
 * button): [show] opens it with the keyboard, [hide] closes both, and it closes by itself when the
 * keyboard goes down (it listens to [root]'s layout). Send hands the trimmed text to
 * [sendListener].
 */
class PrefixSearchInput(
    private val root: ViewGroup,
    private val container: FrameLayout
) : ViewTreeObserver.OnGlobalLayoutListener {

    private val binding = LayoutSendCommentBinding.inflate(LayoutInflater.from(container.context), container, true)

    val editText: EditText
        get() = binding.etContent

    var sendListener: ((String) -> Any?)? = null

    /** A reply's prefix (e.g. "@nick ") in front of the typed text; the IME send action cuts it off again. */
    var prefix: String? = null

    /** What the text answers (e.g. the comment replied to); handed to [onSubmit] with the text. */
    var target: Any? = null

    /** Gets [target] and the sent text (IME send or done); true clears the field. */
    var onSubmit: ((Any?, String) -> Boolean)? = null

    /** Drops the reply prefix and target. */
    fun reset() {
        prefix = null
        target = null
    }

    private var keyboardShown = false

    init {
        container.visibility = View.GONE
        binding.btSend.setOnClickListener {
            val text = editText.text.toString().trim()
            if (text.isNotEmpty()) {
                sendListener?.invoke(text)
            }
        }
        editText.setOnEditorActionListener(SearchEditorActionListener(this, 1))
    }

    fun show(activity: Activity) {
        container.visibility = View.VISIBLE
        editText.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hide() {
        val imm = container.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(editText.windowToken, 0)
        editText.clearFocus()
        container.visibility = View.GONE
        keyboardShown = false
    }

    override fun onGlobalLayout() {
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val hidden = root.rootView.height - visible.bottom
        // A quarter of the screen hidden below the visible frame counts as the keyboard.
        val shown = hidden > root.rootView.height / 4
        if (keyboardShown && !shown && container.visibility == View.VISIBLE) {
            hide()
        }
        keyboardShown = shown
    }
}
