/*
 * Both transformers are meant for compose: rxSchedulerIoToMain wraps transform for Observable
 * chains, and rxSchedulerHelper repeats the same io-to-main switch for Flowable chains.
 */
package live.dimo.iDimo.app.utils

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The Rx thread switches the requests use: work on the io scheduler, results on the main thread.
 */
object RxUtils {

    @JvmStatic
    fun <T> rxSchedulerIoToMain(): ObservableTransformer<T, T> = ObservableTransformer { transform(it) }

    /**
     * subscribeOn moves the subscription and upstream emission to the io pool, and observeOn after
     * it delivers every downstream event, onError included, on the main looper.
     */
    @JvmStatic
    fun <T> transform(upstream: Observable<T>): Observable<T> =
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    @JvmStatic
    fun <T> rxSchedulerHelper(): FlowableTransformer<T, T> = FlowableTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    fun <T> createFlowable(value: T): Flowable<T> = Flowable.just(value)
}
