package live.dimo.iDimo.ui.chatroom.vm

import com.jess.arms.vm.BaseViewModel
import livedata.ObservableLiveData

class GmLuckyViewModel : BaseViewModel() {

    private val luckyApi by lazy {
        mRepositoryManager.createRetrofitService(GmLuckyService::class.java)
    }

    val messageLiveData = ObservableLiveData<MutableList<ChatMessageResponse>>()
    /**
     * Same instance as messageLiveData, not a copy, so both names reach the same observers.
     */
    val messageEvents = messageLiveData

    val luckyLiveData = ObservableLiveData<GmLuckyResponse>()

}
