package live.dimo.iDimo.api

import repository.GmViewHolder

import live.dimo.iDimo.app.RoomApplication

import me.jessyan.rxerrorhandler.core.RxErrorHandler

import reactive.ErrorConsumer

import res.StringResUtils

import component.HomeGmAdapter

/**
 * Each dependency is fetched from the app component on first access rather than at construction,
 * then reused by this instance.
 */
open class BaseRequestApi {

    private val rxErrorHandlerLazy: Lazy<RxErrorHandler> = lazy { createRxErrorHandler() }
    private val mRepositoryManagerLazy: Lazy<GmViewHolder> =
        lazy { createRepositoryManager() }
    /**
     * Errors passed to this consumer go to the RxErrorHandler's handler factory, which is resolved
     * on the first error.
     */
    private val onErrorLazy: Lazy<ErrorConsumer> = lazy { createOnError(this) }

    val rxErrorHandler: RxErrorHandler
        get() = rxErrorHandlerLazy.value

    fun getMRepositoryManager(): GmViewHolder =
        mRepositoryManagerLazy.value

    fun getOnError(): ErrorConsumer =
        onErrorLazy.value

    private companion object {
        fun createRxErrorHandler(): RxErrorHandler =
            resolveRxErrorHandler()

        fun createRepositoryManager(): GmViewHolder =
            resolveRepositoryManager()

        fun createOnError(holder: BaseRequestApi): ErrorConsumer =
            ErrorConsumer { throwable -> dispatchError(holder, throwable) }

        /**
         * Throws ClassCastException if the app component is not a HomeGmAdapter.
         */
        private fun resolveRxErrorHandler(): RxErrorHandler =
            (StringResUtils.obtainAppComponent(RoomApplication.getContext()) as HomeGmAdapter).rxErrorHandlerProvider.get()

        private fun resolveRepositoryManager(): GmViewHolder =
            (StringResUtils.obtainAppComponent(RoomApplication.getContext()) as HomeGmAdapter).repositoryManagerProvider.get()

        private fun dispatchError(holder: BaseRequestApi, throwable: Throwable) {
            holder.rxErrorHandler.handlerFactory.handleError(throwable)
        }
    }
}
