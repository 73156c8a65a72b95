package lambdas

import io.reactivex.functions.Consumer

/**
 * Hands each value to [target], a function object or a Consumer; [kind] tells the call sites
 * apart and does not change the forwarding.
 */
class ForwardingConsumer(private val target: Any, private val kind: Int) : Consumer<Any?> {

    override fun accept(value: Any?) {
        if (target is Consumer<*>) {
            @Suppress("UNCHECKED_CAST")
            (target as Consumer<Any?>).accept(value)
        } else {
            @Suppress("UNCHECKED_CAST")
            (target as (Any?) -> Any?).invoke(value)
        }
    }
}
