package app.ui.helper

import live.dimo.iDimo.entity.BaseResponseWrapper

internal class ResponseEmitter(
    private val message: Int,
    private val response: BaseResponseWrapper<*>
) : io.reactivex.ObservableSource<BaseResponseWrapper<*>> {
    override fun subscribe(observer: io.reactivex.Observer<in BaseResponseWrapper<*>>) {
        // Emits the held response once, synchronously, without completing.
        observer.onNext(response)
    }
}
