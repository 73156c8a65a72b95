package functions

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/** Maps each value through [mapper] into a one-value source ([kind] names the call site). */
class MapSource(private val mapper: (Any?) -> Any?, private val kind: Int) : Function<Any, ObservableSource<Any>> {

    override fun apply(value: Any): ObservableSource<Any> = Observable.just(mapper(value) ?: Unit)
}
