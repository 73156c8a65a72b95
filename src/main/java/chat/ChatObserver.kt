package chat

import androidx.lifecycle.Observer
import live.dimo.iDimo.app.data.UserDataApi
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.common.EmojiBase
import live.dimo.iDimo.entity.common.PhraseVo
import live.dimo.iDimo.entity.gift.GiftConfigAppResp
import live.dimo.iDimo.entity.user.AppUserAssert

/**
 * Hands the chat view model's data to the boards: kind 0 emojis to the emoji board, 1 phrases to
 * the phrase panel, 2 a sent gift (adds the one gift notice of the chat), 3 the gift list and 4 the
 * balance to the gift panel, 5 a reward result (reloads the balance).
 */
class ChatObserver(private val fragment: ChatFragment, private val kind: Int) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> fragment.giftBoardPanel?.setEmojis(value as List<EmojiBase>?)
            1 -> fragment.floatPanel?.setPhrases((value as BaseResponseWrapper<List<PhraseVo>>?)?.data)
            2 -> if (value != null && fragment.noticeState.toInt() == 1) {
                ChatFragment.sendGiftNotice(fragment, System.currentTimeMillis())
            }
            3 -> fragment.tabPanel?.setGifts(value as List<GiftConfigAppResp>?)
            4 -> fragment.tabPanel?.setBalance(value as AppUserAssert?)
            else -> if (value != null) UserDataApi.getAssert()
        }
    }
}
