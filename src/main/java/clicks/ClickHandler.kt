package clicks

import android.content.Intent
import android.view.View
import chat.ChatFragment
import chat.InputClickListener
import io.rong.imkit.picture.PictureSelectorActivity
import live.dimo.iDimo.R
import navigation.RechargeNavigator

/**
 * Taps on the chat input bar's buttons ([kind] 2). Each board opens once the keyboard is hidden:
 * gift button the gift panel, 2131296772 the emoji board, call button the voice panel, infinity
 * button the phrases; message button back to the keyboard, photo button the picture picker
 * (request 212), agent icon the recharge page. Any other view (the input bar itself, when text
 * input starts) only clears the buttons' selection.
 */
class ClickHandler(private val fragment: ChatFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val buttons = listOf(fragment.messageButton, fragment.giftButton)
        buttons.forEach { it?.isSelected = false }
        when (view.id) {
            R.id.chat_input_bottom_gift -> if (ChatFragment.blockIfBlacklisted(fragment, view)) {
                view.isSelected = true
                ChatFragment.openInputDelayed(fragment, view)
            }
            2131296772 -> if (ChatFragment.blockIfBlacklisted(fragment, view)) {
                ChatFragment.hideKeyboardAndShowView(fragment, view)
            }
            R.id.chat_input_call_webrtc -> if (ChatFragment.blockIfBlacklisted(fragment, view)) {
                ChatFragment.hideKeyboardAndShow(fragment, view)
            }
            R.id.chat_input_bottom_infinity -> if (ChatFragment.blockIfBlacklisted(fragment, view)) {
                ChatFragment.openInputDelayedWithView(fragment, view)
            }
            R.id.chat_input_bottom_message -> {
                view.isSelected = true
                InputClickListener(fragment, 0).onClick(view)
            }
            R.id.chat_input_bottom_photo -> if (ChatFragment.blockIfBlacklisted(fragment, view)) {
                fragment.startActivityForResult(Intent(view.context, PictureSelectorActivity::class.java), 212)
            }
            R.id.chat_input_bottom_item -> fragment.activity?.let { RechargeNavigator.openRecharge(it) }
        }
    }
}
