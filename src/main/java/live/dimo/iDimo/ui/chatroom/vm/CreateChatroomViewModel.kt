package live.dimo.iDimo.ui.chatroom.vm

import com.jess.arms.vm.BaseViewModel
import livedata.ObservableLiveData
import live.dimo.iDimo.api.network.RoomApi
import live.dimo.iDimo.app.utils.RxUtils

/**
 * Create room ViewModel
 * 创建直播间 ViewModel
 */
class CreateChatroomViewModel : BaseViewModel {
    constructor() : super()

    val roomApi: RoomApi by lazy {
        RoomApi.instance
    }
    // the room types and games a room can be created with (room/listTypes, room/listGameRoom)
    private val createConfigApi: RoomApi by lazy{
        RoomApi.instance
    }

    fun roomApi(): RoomApi = roomApi

    /** True once room/update succeeded (CallbackDispatcher case 10). */
    val roomCreateSuccess = ObservableLiveData<Boolean>()

    fun loadConfig(onTypes: (Any?) -> Any?, onGames: (Any?) -> Any?) {
        e(createConfigApi.listTypes().compose(RxUtils.rxSchedulerIoToMain())
            .subscribe({ if (it.success) onTypes(it.data) }, createConfigApi.onError))
        e(createConfigApi.listGameRoom().compose(RxUtils.rxSchedulerIoToMain())
            .subscribe({ onGames(if (it.success) it.data else null) }, createConfigApi.onError))
    }

    /**
     * Result, error and progress go through separate channels, each typed Any, so observers must
     * cast what they get.
     */
    val createResultLiveData = ObservableLiveData<Any>()
    val createErrorLiveData = ObservableLiveData<Any>()
    val createProgressLiveData = ObservableLiveData<Any>()
}
