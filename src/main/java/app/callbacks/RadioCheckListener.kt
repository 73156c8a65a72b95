package app.callbacks

import android.view.View
import android.widget.RadioGroup
import app.kingdom.InvitationFragment
import live.dimo.iDimo.R

/**
 * Kind 4: InvitationFragment's share modes. With the link checked, the button under the code copies
 * the invite link; with the QR code checked it saves the QR code; sharing to a friend hides it.
 */
class RadioCheckListener(private val owner: Any, private val kind: Int) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (kind != 4) throw IllegalArgumentException("RadioCheckListener kind $kind")
        val binding = (owner as InvitationFragment).binding
        val button = binding.tvDownCopy
        when (checkedId) {
            binding.rbLink.id -> {
                button.visibility = View.VISIBLE
                button.tag = R.id.ic_viewer_link
            }
            binding.rbQrCode.id -> {
                button.visibility = View.VISIBLE
                button.tag = R.id.ic_viewer_download
            }
            else -> {
                button.visibility = View.GONE
                button.tag = null
            }
        }
    }
}
