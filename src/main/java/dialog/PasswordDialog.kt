package dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import app.dialog.BaseDialog
import live.dimo.iDimo.databinding.DialogRoomPwdBinding

/**
 * Asks for a room's password (entering a locked room, locking one's room). The digits go to
 * [onInput] on confirm; an empty entry is not sent. type is the caller's variant of the dialog.
 */
class PasswordDialog(activity: Activity, val type: Int) : BaseDialog(activity) {

    var onInput: ((String) -> Unit)? = null

    lateinit var binding: DialogRoomPwdBinding

    override fun createView(): View {
        binding = DialogRoomPwdBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun bindData() {
        binding.includeBtnTwo.tvCancel.setOnClickListener { dismiss() }
        binding.includeBtnTwo.tvConfirm.setOnClickListener {
            val password = binding.pinInput.text?.toString().orEmpty()
            if (password.isNotEmpty()) {
                dismiss()
                onInput?.invoke(password)
            }
        }
    }
}
