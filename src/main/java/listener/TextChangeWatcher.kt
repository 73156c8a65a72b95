/*
 * Only afterTextChanged does any work; the two earlier callbacks are left empty, the owner is cast
 * to RegisterInfoActivity for kind 1, and any other kind throws IllegalArgumentException on the
 * first edit.
 */
package listener

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import live.dimo.iDimo.databinding.ActivityRegisterInfoBinding
import live.dimo.iDimo.ui.main.RegisterInfoActivity

/**
 * Kind 1: RegisterInfoActivity's signature; the counter shows the typed length (and the field's
 * length limit, when it has one).
 */
class TextChangeWatcher(private val owner: Any, private val kind: Int) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            1 -> {
                val binding = (owner as RegisterInfoActivity).c as ActivityRegisterInfoBinding
                // This uses the first LengthFilter on the field, or null when there is none. For
                // example, a limit of 60 with 12 typed characters shows "12/60", while with no
                // filter it shows "12".
                val max = binding.editSignature.filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()?.max
                val length = s?.length ?: 0
                binding.tvSignCount.text = if (max != null) "$length/$max" else length.toString()
            }
            else -> throw IllegalArgumentException("TextChangeWatcher kind $kind")
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
