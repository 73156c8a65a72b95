package callbacks

import android.view.View
import live.dimo.iDimo.entity.common.EmojiBase
import live.dimo.iDimo.ui.message.vm.ChatViewModel

/** Emoji list loaded for the emoji board (null on failure): publishes it and makes [view] clickable again. */
class LoadCallback2(private val viewModel: ChatViewModel, private val view: View?) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        view?.isClickable = true
        if (value != null) viewModel.sackLazy.value.value = value as List<EmojiBase>
        return Unit
    }
}
