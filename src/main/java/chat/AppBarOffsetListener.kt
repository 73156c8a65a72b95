package chat

import android.view.View
import live.dimo.iDimo.entity.gift.GiftConfigAppResp

/**
 * Answer of the gift-confirm dialog of [ChatFragment.sendGiftPresent]. Confirming sends the gift
 * and stops asking again in this chat (giftMode 1).
 */
class AppBarOffsetListener(
    private val fragment: ChatFragment,
    private val kind: Int,
    private val view: View,
    private val resp: GiftConfigAppResp
) : (Any?) -> Any? {

    override fun invoke(confirmed: Any?): Any? {
        if (confirmed == true) {
            fragment.giftMode = 1
            fragment.sendGiftPresent(view, resp)
        }
        return Unit
    }
}
