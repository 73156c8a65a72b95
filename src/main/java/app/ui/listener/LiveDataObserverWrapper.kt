package app.ui.listener

import androidx.lifecycle.Observer

/**
 * Hands each value of a LiveData to [target], a function object of the screen. The extra
 * constructor arguments only tell call sites apart; they do not change the forwarding.
 */
class LiveDataObserverWrapper(private val target: (Any?) -> Any?) : Observer<Any?> {

    constructor(target: (Any?) -> Any?, site: Byte, sticky: Boolean) : this(target)

    constructor(target: (Any?) -> Any?, site: Short) : this(target)

    constructor(target: (Any?) -> Any?, site: Int) : this(target)

    override fun onChanged(value: Any?) {
        target(value)
    }
}
