package live.dimo.iDimo.ui.chatroom.vm

import com.jess.arms.vm.BaseViewModel
import livedata.ObservableLiveData
import live.dimo.iDimo.api.network.GiftApi
import java.util.ArrayList

class GiftListViewModel : BaseViewModel {
    constructor() : super()

    val giftApi: GiftApi by lazy {
        mRepositoryManager.createRetrofitService(GiftApi::class.java)
    }
    val giftListLiveData: ObservableLiveData<RoomGift> by lazy {
        ObservableLiveData<RoomGift>()
    }

    /**
     * Starts as null until set, while cachedGifts is made empty on first access and is never null.
     */
    var giftList: ArrayList<BaseGiftWrapper>? = null

    val cachedGifts by lazy {
        ArrayList<BaseGiftWrapper>()
    }



}
