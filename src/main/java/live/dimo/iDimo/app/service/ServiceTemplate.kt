package live.dimo.iDimo.app.service

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.simple.eventbus.EventBus

/**
 * Base of the app's long-lived helpers (config, tasks, downloads, room requests, animation
 * loaders): keeps their subscriptions until onDestroy and, unless useEventBus() says no,
 * registers them on the EventBus for their lifetime.
 */
abstract class ServiceTemplate {

    private val compositeDisposable: CompositeDisposable by lazy { createCompositeDisposable() }

    init {
        if (useEventBus()) {
            EventBus.getDefault().register(this)
        }
    }

    fun addDispose(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    fun removeDispose(disposable: Disposable) {
        compositeDisposable.remove(disposable)
    }

    /**
     * Disposes every subscription handed to addDispose and leaves the EventBus.
     */
    open fun onDestroy() {
        compositeDisposable.clear()
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }

    open fun useEventBus(): Boolean = true

    companion object {
        @JvmStatic
        fun createCompositeDisposable(): CompositeDisposable = CompositeDisposable()

        @JvmStatic
        fun createDisposableList(): MutableList<Disposable> = ArrayList()
    }
}
