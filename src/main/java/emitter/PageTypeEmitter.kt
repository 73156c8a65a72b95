package emitter

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import live.dimo.iDimo.entity.gift.GiftConfigAppResp
import org.litepal.LitePal

/**
 * Emits the gifts stored on the device for gift tab [pageType] (an empty list when none are
 * stored), then completes. [kind] tells the call sites apart.
 */
class PageTypeEmitter(private val pageType: Int, private val kind: Int) : ObservableOnSubscribe<List<GiftConfigAppResp>> {

    override fun subscribe(emitter: ObservableEmitter<List<GiftConfigAppResp>>) {
        emitter.onNext(LitePal.where("giftTab = ?", pageType.toString()).find(GiftConfigAppResp::class.java))
        emitter.onComplete()
    }
}
