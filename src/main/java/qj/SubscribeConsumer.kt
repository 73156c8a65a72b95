package qj

import io.reactivex.functions.Consumer

/**
 * An Rx consumer that hands each value to [callback]; [kind] names the call site.
 */
class SubscribeConsumer(private val kind: Int, private val callback: (Any?) -> Any?) : Consumer<Any?> {

    override fun accept(t: Any?) {
        callback(t)
    }
}
