/*
 * Wraps one ready response as an RxJava source, so every subscriber receives the same instance
 * followed by completion.
 */
package app.ui.helper

import live.dimo.iDimo.entity.BaseResponseWrapper

internal class ResponseEmitter(
    private val message: Int,
    private val response: BaseResponseWrapper<*>
) : io.reactivex.ObservableSource<BaseResponseWrapper<*>> {
    override fun subscribe(observer: io.reactivex.Observer<in BaseResponseWrapper<*>>) {
        // Emits the held response once, synchronously, then completes.
        observer.onSubscribe(io.reactivex.disposables.Disposables.empty())
        observer.onNext(response)
        observer.onComplete()
    }
}
