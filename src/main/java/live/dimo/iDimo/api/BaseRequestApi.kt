/*
 * Gives request classes access to the app-wide RxErrorHandler and IRepositoryManager, both cast
 * from the AppComponent obtained through the application context. It also supplies an error
 * Consumer that passes any Throwable to the handler's factory. Each instance keeps its own lazies,
 * so resolution happens on first use per instance, not at construction.
 */
package live.dimo.iDimo.api

import com.jess.arms.integration.IRepositoryManager

import live.dimo.iDimo.app.RoomApplication

import me.jessyan.rxerrorhandler.core.RxErrorHandler

import io.reactivex.functions.Consumer

import strings.StringResUtils

import com.jess.arms.di.component.AppComponent

open class BaseRequestApi {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads resolve the handler only
     * once.
     */
    private val rxErrorHandlerLazy: Lazy<RxErrorHandler> = lazy { createRxErrorHandler() }
    private val mRepositoryManagerLazy: Lazy<IRepositoryManager> =
        lazy { createRepositoryManager() }
    /**
     * The consumer reads this instance's rxErrorHandler only when an error arrives, so creating it
     * does not resolve the handler.
     */
    private val onErrorLazy: Lazy<Consumer<Throwable>> = lazy { createLazyValue(this) }

    val rxErrorHandler: RxErrorHandler
        get() = rxErrorHandlerLazy.value

    val mRepositoryManager: IRepositoryManager
        get() = mRepositoryManagerLazy.value

    /**
     * Returns the same consumer as onError; the JvmName on onError keeps its getter from clashing
     * with this function on the JVM.
     */
    fun getOnError(): Consumer<Throwable> =
        onErrorLazy.value

    val onError: Consumer<Throwable>
        @JvmName("onErrorConsumer") get() = onErrorLazy.value

    companion object {
        fun createRxErrorHandler(): RxErrorHandler =
            resolveRxErrorHandler()

        fun createRepositoryManager(): IRepositoryManager =
            resolveRepositoryManager()

        fun createLazyValue(holder: BaseRequestApi): Consumer<Throwable> =
            Consumer<Throwable> { throwable -> dispatchError(holder, throwable) }

        /**
         * Throws ClassCastException if the app component is not an AppComponent.
         */
        private fun resolveRxErrorHandler(): RxErrorHandler =
            (StringResUtils.obtainAppComponent(RoomApplication.getContext()) as AppComponent).rxErrorHandler

        private fun resolveRepositoryManager(): IRepositoryManager =
            (StringResUtils.obtainAppComponent(RoomApplication.getContext()) as AppComponent).repositoryManager

        private fun dispatchError(holder: BaseRequestApi, throwable: Throwable) {
            holder.rxErrorHandler.handlerFactory.handleError(throwable)
        }
    }
}
