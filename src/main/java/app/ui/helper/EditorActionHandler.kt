package app.ui.helper

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import utils.ActivityUtils

/**
 * IME action of a single-line input: "done" (or the enter key) closes the keyboard and leaves the
 * field; other actions keep their default handling.
 */
class EditorActionHandler : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val done = actionId == EditorInfo.IME_ACTION_DONE ||
            (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
        if (!done) return false
        ActivityUtils.hideKeyboard(view.context, view)
        view.clearFocus()
        return true
    }
}
