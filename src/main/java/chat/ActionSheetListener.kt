package chat

import androidx.lifecycle.Observer
import io.rong.imkit.model.UiMessage

/** Each change of the message list checks again whether the peer has written to us. */
class ActionSheetListener(private val fragment: ChatFragment) : Observer<List<UiMessage>> {

    override fun onChanged(messages: List<UiMessage>) {
        fragment.checkIncomingMessages()
    }
}
