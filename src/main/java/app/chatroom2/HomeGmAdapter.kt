package app.chatroom2

import live.dimo.iDimo.ui.chatroom.ChatroomActivity

/**
 * Room steps posted on the room handler (ChatroomCallback). Kind 9, shortly after the input was
 * opened for a chosen user: the input takes the focus and the keyboard again, now that the view is
 * laid out. Kind 8, once the sack gift picture has been shown on the send-gift button: the button
 * goes back to its own picture.
 */
class HomeGmAdapter(private val activity: ChatroomActivity, private val kind: Int) : Runnable {

    override fun run() {
        if (activity.isFinishing) return
        when (kind) {
            9 -> activity.inputViewHelper.show()
            else -> activity.binding.llBottomControl.svSendGift.setImageURI(null as String?)
        }
    }
}
