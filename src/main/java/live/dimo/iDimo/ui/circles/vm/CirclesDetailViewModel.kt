package live.dimo.iDimo.ui.circles.vm

import livedata.ObservableLiveData

import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.entity.circles.UserSharingListInfoResp
import android.view.View

/**
 * Loads and exposes comment pages for a circles article.
 */
class CirclesDetailViewModel : CirclesBaseViewModel() {

    /**
     * Only this view model writes comments; screens read through the public alias.
     */
    private val commentsSource = ObservableLiveData<Any>()
    val comments: ObservableLiveData<Any> = commentsSource

    /**
     * The post shown, with its first page of comments.
     */
    val loadingState = ObservableLiveData<UserSharingListInfoResp>()
    val toastMessage = ObservableLiveData<String>()

    /**
     * Loads a page of comments for the given sharing id.
     */
    fun loadComments(sharingId: Int, page: Int) {
        e(api.commentList(sharingId, page)
            .compose(RxUtils.rxSchedulerIoToMain())
            .subscribe(
                {
                    if (it.success) commentsSource.value = it.data else toastMessage.value = it.errorMessage
                },
                {
                    // The message may be null.
                    toastMessage.value = it.message
                }
            ))
    }

    /**
     * The post's more menu: deletes the post (same as handleSharing).
     */
    fun handleMoreAction(view: View?, info: UserSharingListInfoResp?) = handleSharing(view, info)
}
