package chat

import android.view.View
import io.rong.imkit.conversation.extension.InputMode
import io.rong.message.TextMessage
import ui.UserShareSender

/**
 * Input bar taps: kind 0 (the input field's container) switches to text input; any other kind
 * (the send button) sends the typed text to the peer unless the peer is blacklisted.
 */
class InputClickListener(private val fragment: ChatFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 0) {
            fragment.editText?.requestFocus()
            ChatFragment.extensionViewModelOf(fragment).inputModeLiveData.value = InputMode.TextInput
            return
        }
        val edit = fragment.editText ?: return
        val text = edit.text?.toString() ?: ""
        if (text.isBlank() || !ChatFragment.blockIfBlacklisted(fragment, view)) return
        UserShareSender.send(fragment.getRongExtension().targetId, TextMessage.obtain(text))
        edit.setText("")
    }
}
