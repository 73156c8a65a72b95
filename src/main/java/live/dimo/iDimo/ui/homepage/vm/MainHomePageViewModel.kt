package live.dimo.iDimo.ui.homepage.vm

import com.jess.arms.vm.BaseViewModel
import live.dimo.iDimo.entity.home.ListAdvResp
import livedata.ObservableLiveData

/**
 * Home tab state: the home banners (adv/adv/listByPosn, HOMEFUNC_BANNER).
 */
class MainHomePageViewModel : BaseViewModel() {

    val homeData = ObservableLiveData<List<ListAdvResp>?>()
}
