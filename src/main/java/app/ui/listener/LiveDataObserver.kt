package app.ui.listener

import androidx.lifecycle.Observer

/**
 * Hands each value of a LiveData to [target], a function object of the screen; [kind] tells the
 * call sites apart and does not change the forwarding.
 */
class LiveDataObserver<T>(private val kind: Int, private val target: (T) -> Any?) : Observer<T> {

    override fun onChanged(value: T) {
        target.invoke(value)
    }
}
