package live.dimo.iDimo.ui.homepage.vm

import com.jess.arms.vm.BaseViewModel
import live.dimo.iDimo.api.network.RankApi
import live.dimo.iDimo.entity.rank.AppUserRankResp
import livedata.ObservableLiveData

/**
 * Rank pages' state: the last rank answer ([rankResult]) and the end of each request
 * ([refreshState]), which stops the pull-to-refresh.
 */
class RankListViewModel : BaseViewModel() {

    val rankApi: RankApi by lazy { RankApi() }

    val rankResult = ObservableLiveData<AppUserRankResp?>()

    val refreshState = ObservableLiveData<Boolean>()
}
