package live.dimo.iDimo.ui.kd.vm

import dispatch.InvitationLazyFactory
import com.jess.arms.vm.BaseViewModel
import livedata.ObservableLiveData

class KingRankListViewModel : BaseViewModel() {
    val rankDataLazy = lazy(InvitationLazyFactory(10))

    init {
        ObservableLiveData<Any>()
        ObservableLiveData<Any>()
    }


}
