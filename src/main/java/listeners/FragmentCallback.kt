package listeners

import chat.ChatFragment
import live.dimo.iDimo.entity.common.PhraseVo

/** A phrase picked on the phrase board is sent to the chat ([kind] 5). */
class FragmentCallback(private val fragment: ChatFragment, private val kind: Int) : (PhraseVo?) -> Any? {

    override fun invoke(phrase: PhraseVo?): Any? {
        ChatFragment.sendPhrase(fragment, phrase)
        return Unit
    }
}
