package extension

import app.ui.extension.GmViewHolder
import chat.ChatFragment
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.app.utils.RxUtils

/** The gift board of users with chat gift tabs: shows the gifts of one tab (the first by default). */
class GiftTabHelper(fragment: ChatFragment) : GmViewHolder(fragment) {

    /** Loads the gifts of [tab], or of the first chat gift tab when null. */
    fun bind(tab: Int?) {
        val giftTab = tab ?: LitePalUtil.getGiftTabListChat()?.firstOrNull() ?: return
        val vm = fragment.getChatViewModel() ?: return
        vm.addDisposable(
            vm.giftApi.giftListByTab(giftTab, false)
                .compose(RxUtils.rxSchedulerIoToMain())
                .subscribe({ setGifts(it.data) }, vm.giftApi.onError)
        )
    }
}
