package live.dimo.iDimo.ui.chatroom.vm

import com.jess.arms.vm.BaseViewModel
import livedata.ObservableLiveData
import live.dimo.iDimo.api.network.RoomApi

/**
 * Create room ViewModel
 * 创建直播间 ViewModel
 */
class CreateChatroomViewModel : BaseViewModel {
    constructor() : super()

    val roomApi: RoomApi by lazy {
        mRepositoryManager.createRetrofitService(RoomApi::class.java)
    }
    private val createConfigApi: CreateRoomConfigApi by lazy{
        mRepositoryManager.createRetrofitService(CreateRoomConfigApi::class.java)
    }

    /**
     * Result, error and progress go through separate channels, each typed Any, so observers must
     * cast what they get.
     */
    val createResultLiveData = ObservableLiveData<Any>()
    val createErrorLiveData = ObservableLiveData<Any>()
    val createProgressLiveData = ObservableLiveData<Any>()
}
