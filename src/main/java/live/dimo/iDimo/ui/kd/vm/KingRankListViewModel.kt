/*
 * Loads the kingdom rank for one type through a KingdomApi that each instance creates lazily. It
 * keeps the result in rankData, whose value comes lazily from InvitationLazyFactory index 10 and
 * is cast to ObservableLiveData.
 */
package live.dimo.iDimo.ui.kd.vm

import dispatch.InvitationLazyFactory
import com.jess.arms.vm.BaseViewModel
import livedata.ObservableLiveData
import live.dimo.iDimo.api.network.KingdomApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.showToast

class KingRankListViewModel : BaseViewModel() {
    val rankDataLazy = lazy(InvitationLazyFactory(10))

    init {
        ObservableLiveData<Any>()
        ObservableLiveData<Any>()
    }

    private val kingdomApi by lazy { KingdomApi() }

    /** The kingdom rank (KingdomRankReq) last loaded. */
    val rankData: ObservableLiveData<Any?>
        get() = rankDataLazy.value as ObservableLiveData<Any?>

    /** Loads the rank of [type]: 1 economy, any other population (kingdom/rank). */
    fun loadRank(type: Int) {
        addDisposable(
            kingdomApi.rank(type).compose(RxUtils.rxSchedulerIoToMain())
                .subscribe({
                    // A response with success false leaves the last rank in place and only shows
                    // its error message. Stream errors go to kingdomApi.onError instead.
                    if (it.success) rankData.value = it.data else showToast(it.errorMessage)
                }, kingdomApi.onError)
        )
    }

}
