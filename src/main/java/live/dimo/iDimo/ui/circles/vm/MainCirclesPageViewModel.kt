package live.dimo.iDimo.ui.circles.vm

import livedata.ObservableLiveData

import live.dimo.iDimo.app.utils.RxUtils

import androidx.lifecycle.MutableLiveData
import live.dimo.iDimo.common.showToast

/**
 * Loads the public circles feed and the user's own and recommended posts.
 */
class MainCirclesPageViewModel : CirclesBaseViewModel() {

    /**
     * Both loads write here, so whichever response arrives last is what observers see.
     */
    private val sharingsSource = ObservableLiveData<Any>()
    val sharings: ObservableLiveData<Any> = sharingsSource

    /**
     * Only ever set to false here, after each load ends.
     */
    val pageState = MutableLiveData<Boolean>()

    /**
     * The last feed page loaded by [loadMore]; a refresh sets it back to 0.
     */
    var page = 0

    /**
     * Loads the feed page after [page]: friends (pageType 0) or recommended (1) in countryCode.
     */
    fun loadMore(pageType: Int, countryCode: String?) {
        loadMySharingAndRecommend(pageType, page + 1, null, countryCode)
    }

    /**
     * Loads the posts of the user userCode (the own list when it is the signed-in user).
     */
    fun loadSharingList(userCode: Int, page: Int, pageSize: Int?) {
        e(api.listBySharing(userCode, page, pageSize)
            .compose(RxUtils.rxSchedulerIoToMain())
            .doFinally {
                pageState.value = false
            }
            .subscribe(
                { response ->
                    if (!response.success) showToast(response.errorMessage)
                    sharingsSource.value = response.data
                },
                {
                    // A failure posts null: observers end the load and keep the rows.
                    sharingsSource.value = null
                }
            ))
    }

    /**
     * Loads the user's own posts together with recommended ones.
     */
    fun loadMySharingAndRecommend(type: Int, page: Int, pageSize: Int?, countryCode: String?) {
        e(api.mySharingAndRecommend(type, page, pageSize, countryCode)
            .compose(RxUtils.rxSchedulerIoToMain())
            .doFinally {
                pageState.value = false
            }
            .subscribe(
                { response ->
                    if (!response.success) showToast(response.errorMessage)
                    response.data?.let { this.page = it.pageNum }
                    sharingsSource.value = response.data
                },
                {
                    // Same fallback as the public list.
                    sharingsSource.value = null
                }
            ))
    }
}
