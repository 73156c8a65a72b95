package app.ui.helper

import live.dimo.iDimo.entity.BaseResponseWrapper

internal class ResponseEmitter(
    private val message: Int,
    private val response: BaseResponseWrapper<*>
) : me.u_2<BaseResponseWrapper<*>> {
    override fun subscribe(observer: me.w_2<in BaseResponseWrapper<*>>) {
        // Emits the held response once, synchronously, without completing.
        observer.onNext(response)
    }
}
