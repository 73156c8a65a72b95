package app.dialog

import io.reactivex.functions.Consumer

/**
 * Rx error [Consumer]: the error goes to [callback] when one is given, else it is printed.
 * [kind] only tells the call sites apart.
 */
class ErrorConsumer(private val kind: Int, private val callback: ((Any?) -> Any?)? = null) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        if (callback != null) callback.invoke(t) else t.printStackTrace()
    }
}
