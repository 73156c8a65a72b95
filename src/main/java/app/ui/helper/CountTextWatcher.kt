package app.ui.helper

import android.text.Editable
import android.text.TextWatcher
import live.dimo.iDimo.R
import live.dimo.iDimo.ui.circles.PublishNewsActivity
import strings.StringResUtils

/**
 * Counts what is typed in a text field. [kind] 3: the text of a new post; the counter under it
 * shows how many of the 200 characters are left.
 */
class CountTextWatcher(private val activity: PublishNewsActivity, private val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        activity.c.tvTextCount.text = StringResUtils.getFormatNumber(
            activity, R.string.form_text_count_limit, 200 - (s?.length ?: 0)
        )
    }
}
