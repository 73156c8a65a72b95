package app.ui.listener

import androidx.lifecycle.Observer
import live.dimo.iDimo.entity.BasePageInfoList
import live.dimo.iDimo.entity.BaseResponseWrapper

/**
 * The outcomes a screen handles for a loaded value: data ([onSuccess]), nothing to show
 * ([onEmpty]), a failed load ([onFailure]) and a request to load again ([onRetry]).
 */
class LiveDataCallbacks<T> {
    var onSuccess: ((T) -> Unit)? = null
    var onEmpty: (() -> Unit)? = null
    var onFailure: ((Throwable?) -> Unit)? = null
    var onRetry: (() -> Unit)? = null
}

/**
 * An observer that sorts each value into the callbacks set in [block]: a response wrapper is read
 * through its data (an unsuccessful one is a failure), null or a Throwable is a failure, an empty
 * page or collection is empty, `true` asks for a retry, anything else is data.
 */
@Suppress("UNCHECKED_CAST")
fun <T> liveDataObserver(block: LiveDataCallbacks<T>.() -> Unit): Observer<Any?> {
    val callbacks = LiveDataCallbacks<T>().apply(block)
    return Observer { value ->
        val data = if (value is BaseResponseWrapper<*>) {
            if (!value.success) {
                callbacks.onFailure?.invoke(null)
                return@Observer
            }
            value.data
        } else {
            value
        }
        when {
            data == null -> callbacks.onFailure?.invoke(null)
            data is Throwable -> callbacks.onFailure?.invoke(data)
            data == true -> callbacks.onRetry?.invoke()
            data is Boolean -> Unit
            data is BasePageInfoList<*> && data.list.isNullOrEmpty() -> callbacks.onEmpty?.invoke()
            data is Collection<*> && data.isEmpty() -> callbacks.onEmpty?.invoke()
            else -> callbacks.onSuccess?.invoke(data as T)
        }
    }
}
