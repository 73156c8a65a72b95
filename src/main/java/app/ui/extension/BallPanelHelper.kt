package app.ui.extension

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.listener.LazyProvider
import chat.ChatFragment
import io.rong.imlib.model.ConversationIdentifier
import live.dimo.iDimo.databinding.RcExtensionVoiceBinding

/**
 * The chat's voice board: holding the voice button records a voice message (VoiceRecordTouchListener);
 * the ripple and the timer show while recording.
 */
class BallPanelHelper(@JvmField val fragment: ChatFragment, @JvmField val conversation: ConversationIdentifier) {

    /** Where the current press started, and whether sliding up has marked the recording for cancel. */
    @JvmField var startY = 0f
    @JvmField var willCancel = false

    private val bindingLazy: Lazy<Any?> = lazy(ExtensionBindingProvider(fragment, 1))

    /** Records while the voice button is held. */
    @JvmField val voiceTouchListener = VoiceRecordTouchListener(fragment, conversation, this)

    /** The board's root, sized for the board container, with the voice button wired on first use. */
    @Suppress("UNCHECKED_CAST")
    val layout: Lazy<ConstraintLayout> = lazy(LazyProvider(this, 4) as () -> ConstraintLayout)

    fun getBinding(): RcExtensionVoiceBinding = bindingLazy.value as RcExtensionVoiceBinding

    fun binding(): RcExtensionVoiceBinding = getBinding()

    /** Shows (true) or hides the recording ripple and timer. */
    fun setActive(active: Boolean) {
        if (!bindingLazy.isInitialized()) return
        val visibility = if (active) View.VISIBLE else View.INVISIBLE
        getBinding().viewAnim.visibility = visibility
        getBinding().tvTime.visibility = visibility
    }

    fun setVoiceVisible(visible: Boolean) = setActive(visible)
}
