package app.ui.helper

import android.text.InputFilter
import android.text.Spanned

/** Lets only digits into a count field: other typed or pasted characters are dropped. */
class DigitInputFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val digits = source.subSequence(start, end).filter { it.isDigit() }
        // null keeps the input as typed
        return if (digits.length == end - start) null else digits
    }
}
