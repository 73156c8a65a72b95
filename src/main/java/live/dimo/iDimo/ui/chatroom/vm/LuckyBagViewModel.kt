package live.dimo.iDimo.ui.chatroom.vm

import com.jess.arms.vm.BaseViewModel
import livedata.ObservableLiveData

class LuckyBagViewModel : BaseViewModel() {

    /**
     * The service is created on first use, not when the ViewModel is constructed.
     */
    private val luckyBagApi by lazy { mRepositoryManager.createRetrofitService(LuckyBagApi::class.java) }

    val bagListLiveData = ObservableLiveData<MutableList<LuckyBag>>()
    val grabResultLiveData = ObservableLiveData<GrabResp>()
}
