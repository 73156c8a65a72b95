package ui

import android.view.View
import chat.ChatFragment
import live.dimo.iDimo.entity.gift.GiftConfigAppResp
import live.dimo.iDimo.entity.user.AppUserAssert

/**
 * A gift board of the chat: shows a gift list and the balance, and sends the picked gift
 * ([count] at a time) to the peer.
 */
abstract class TabPanelHelper(@JvmField val fragment: ChatFragment) {

    /** The balance the picked gift is checked against; null until the balance is known. */
    @JvmField var diamondBalance: Double? = null
    /** 2 for the agent's coin board (its shortfall opens the coin error page), else 0. */
    @JvmField var mode = 0
    @JvmField var count = 1

    /** The board's root, ready for the board container. */
    abstract fun panelView(): View

    /** The picked gift, or null. */
    abstract fun getGiftConfig(): GiftConfigAppResp?

    abstract fun setGifts(list: List<GiftConfigAppResp>?)

    abstract fun setBalance(assert: AppUserAssert?)
}
