package live.dimo.iDimo.ui.me.vm

import androidx.lifecycle.MutableLiveData
import com.jess.arms.vm.BaseViewModel
import live.dimo.iDimo.api.network.RichCharmGiftTaskApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.showToast

/**
 * The VIP page: the levels (level/myVip) and the privileges of each level (level/vip/benefits), kept per level.
 */
class RichVipViewModel : BaseViewModel() {
    val apiLazy = lazy { RichCharmGiftTaskApi() }
    /** Same API as [apiLazy]. */
    val richVipApi: Lazy<RichCharmGiftTaskApi> get() = apiLazy
    /** The VIP levels. */
    val levelsLiveData = MutableLiveData<Any?>()
    /** Same data as [levelsLiveData]. */
    val richVipLiveData: MutableLiveData<Any?> get() = levelsLiveData
    /** The id of the level last chosen, once its privileges are in [levelItemMap]. */
    val powerLiveData = MutableLiveData<Any?>()
    /** Privileges already loaded, by level id. */
    val vipDataMap = lazy { HashMap<Int, Any?>() }
    /** The same map as [vipDataMap]. */
    val levelItemMap: Lazy<HashMap<Int, Any?>> get() = vipDataMap

    fun loadLevelPower(id: Int) {
        val cached = vipDataMap.value[id]
        if (cached != null) {
            powerLiveData.value = id
            return
        }
        val api = apiLazy.value
        addDisposable(
            api.vipBenefits(id).compose(RxUtils.rxSchedulerIoToMain()).subscribe({
                if (it.success) {
                    vipDataMap.value[id] = it.data
                    powerLiveData.value = id
                } else showToast(it.errorMessage)
            }, api.onError)
        )
    }
}
