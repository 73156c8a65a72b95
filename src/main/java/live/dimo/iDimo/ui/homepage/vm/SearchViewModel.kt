package live.dimo.iDimo.ui.homepage.vm

import com.jess.arms.vm.BaseViewModel
import live.dimo.iDimo.api.network.CommonApi
import live.dimo.iDimo.entity.common.SearchUserOrRoomResp
import livedata.ObservableLiveData

/**
 * Search page state: the api the keyword search goes through and its last answer (rooms and users).
 */
class SearchViewModel : BaseViewModel() {

    val commonApi: Lazy<CommonApi> = lazy { CommonApi() }

    val searchResult = ObservableLiveData<SearchUserOrRoomResp?>()
}
