/*
 * Holds the gift task API, built on first use, and the LiveData through which the page receives
 * its LevelGiftVO.
 */
package live.dimo.iDimo.ui.me.vm

import androidx.lifecycle.MutableLiveData
import com.jess.arms.vm.BaseViewModel
import live.dimo.iDimo.api.network.RichCharmGiftTaskApi
import live.dimo.iDimo.entity.rich.LevelGiftVO

/**
 * The gift task page (level/myGift).
 */
class GiftTaskViewModel : BaseViewModel() {
    val api: RichCharmGiftTaskApi by lazy { RichCharmGiftTaskApi() }
    val giftTaskData = MutableLiveData<LevelGiftVO?>()
}
