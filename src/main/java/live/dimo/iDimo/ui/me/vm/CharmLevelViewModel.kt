/*
 * Holds the charm level data as nullable LiveData, plus a RichCharmGiftTaskApi created on first
 * access; the class sends no request itself.
 */
package live.dimo.iDimo.ui.me.vm

import androidx.lifecycle.MutableLiveData
import com.jess.arms.vm.BaseViewModel
import live.dimo.iDimo.api.network.RichCharmGiftTaskApi
import live.dimo.iDimo.entity.rich.LevelRichVO

/**
 * The charm level page (level/myCharm).
 */
class CharmLevelViewModel : BaseViewModel() {
    val api: RichCharmGiftTaskApi by lazy { RichCharmGiftTaskApi() }
    val charmLevelData = MutableLiveData<LevelRichVO?>()
}
