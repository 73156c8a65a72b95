/*
 * Holds live data for the lucky bag list response and a grab result. It also holds a lazily made
 * LuckyApi typed as Lazy<Any?>, so its value needs a cast; luckyApiLazy returns the same Lazy.
 */
package live.dimo.iDimo.ui.chatroom.vm

import com.jess.arms.vm.BaseViewModel
import livedata.ObservableLiveData
import live.dimo.iDimo.api.network.LuckyApi
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.chatroom.LuckyBagConfig
import live.dimo.iDimo.entity.kingdom.KdGmPrize

class LuckyBagViewModel : BaseViewModel() {

    val luckyApi: Lazy<Any?> = lazy { LuckyApi() }
    val luckyApiLazy: Lazy<Any?> get() = luckyApi

    val bagListLiveData = ObservableLiveData<BaseResponseWrapper<LuckyBagConfig>?>()
    val grabResultLiveData = ObservableLiveData<KdGmPrize?>()
}
