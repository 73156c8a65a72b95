package emitters

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import live.dimo.iDimo.entity.gift.GiftConfigAppResp
import org.litepal.LitePal

/** Emits the gift list stored on the device (empty when none is stored), then completes ([kind] 14). */
class PostRunnable(private val kind: Int) : ObservableOnSubscribe<List<GiftConfigAppResp>> {

    override fun subscribe(emitter: ObservableEmitter<List<GiftConfigAppResp>>) {
        emitter.onNext(LitePal.findAll(GiftConfigAppResp::class.java))
        emitter.onComplete()
    }
}
