package live.dimo.iDimo.ui.circles.vm

import livedata.ObservableLiveData

import live.dimo.iDimo.app.utils.RxUtils

/**
 * Loads and exposes comment pages for a circles article.
 */
class CirclesDetailViewModel : CirclesBaseViewModel() {

    /**
     * Only this view model writes comments; screens read through the public alias.
     */
    private val commentsSource = ObservableLiveData<Any>()
    val comments: ObservableLiveData<Any> = commentsSource

    val loadingState = ObservableLiveData<Boolean>()
    val toastMessage = ObservableLiveData<String>()

    /**
     * Loads a page of comments for the given sharing id.
     */
    fun loadComments(sharingId: Int, page: Int) {
        e(api.commentList(sharingId, page)
            .compose(RxUtils.rxSchedulerIoToMain())
            .doFinally {
                // doFinally also runs on disposal, so the loading flag is cleared even if neither
                // callback fires.
                loadingState.value = false
            }
            .subscribe(
                {
                    loadingState.value = false
                    commentsSource.value = it
                },
                {
                    loadingState.value = false
                    // The message may be null.
                    toastMessage.value = it.message
                }
            ))
    }
}
