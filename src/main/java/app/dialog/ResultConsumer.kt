package app.dialog

import io.reactivex.functions.Consumer

/**
 * Rx [Consumer] that hands each emitted value to [callback]. [kind] only tells the call sites
 * apart; every kind delivers the value the same way.
 */
class ResultConsumer(private val callback: (Any?) -> Any?, private val kind: Int) : Consumer<Any?> {

    constructor(kind: Int, callback: (Any?) -> Any?) : this(callback, kind)

    override fun accept(t: Any?) {
        callback.invoke(t)
    }
}
