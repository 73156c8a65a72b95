package app.ui.helper

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import live.dimo.iDimo.common.ImageUrlConfig

/**
 * Emits the full address of an image path once (an empty path gives ""), then completes.
 */
internal class ImageUrlSource(private val url: String?) : ObservableOnSubscribe<String> {

    override fun subscribe(emitter: ObservableEmitter<String>) {
        emitter.onNext(ImageUrlConfig.getGlobalUrl(url))
        emitter.onComplete()
    }
}
