package live.dimo.iDimo.ui.circles.vm

import livedata.ObservableLiveData

import live.dimo.iDimo.app.utils.RxUtils

import androidx.lifecycle.MutableLiveData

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
     * Loads the public circles list for the home page.
     */
    fun loadSharingList(page: Int, pageSize: Int) {
        e(api.listBySharing(page, pageSize)
            .compose(RxUtils.rxSchedulerIoToMain())
            .doFinally {
                pageState.value = false
            }
            .subscribe(
                { response ->
                    sharingsSource.value = response
                },
                {
                    // A failure posts an empty list, so observers clear the page instead of
                    // keeping stale items, and no error is surfaced.
                    sharingsSource.value = ArrayList<Any>()
                }
            ))
    }

    /**
     * Loads the user's own posts together with recommended ones.
     */
    fun loadMySharingAndRecommend(page: Int, pageSize: Int, listType: String) {
        e(api.mySharingAndRecommend(page, pageSize, null, listType)
            .compose(RxUtils.rxSchedulerIoToMain())
            .doFinally {
                pageState.value = false
            }
            .subscribe(
                { response ->
                    sharingsSource.value = response
                },
                {
                    // Same fallback as the public list: an empty list on any error.
                    sharingsSource.value = ArrayList<Any>()
                }
            ))
    }
}
