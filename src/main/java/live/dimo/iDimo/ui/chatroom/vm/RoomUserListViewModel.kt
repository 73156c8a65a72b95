package live.dimo.iDimo.ui.chatroom.vm

import com.jess.arms.vm.BaseViewModel
import livedata.ObservableLiveData
import live.dimo.iDimo.api.network.RoomApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase

class RoomUserListViewModel : BaseViewModel() {

    private val roomApi: RoomApi by lazy {
        mRepositoryManager.createRetrofitService(RoomApi::class.java)
    }

    val userListLiveData = ObservableLiveData<MutableList<RoomUserInfoBase>>()
    val userListEvents = userListLiveData
    val loadErrorLiveData = ObservableLiveData<String>()

    fun loadConsumersAndManagers(pageNo: Int, pageSize: Int, roomCode: Int) {
        e(
            roomApi.listConsumerAndManager(pageNo, pageSize, roomCode)
                .compose(RxUtils.rxSchedulerIoToMain())
                .doFinally { isFinish.value = true }
                .subscribe({
                    if (it.isSuccessNotEmpty) {
                        // Clears any earlier error so a past failure message does not linger after
                        // a successful load.
                        loadErrorLiveData.value = null
                        userListLiveData.value = it.data
                    } else {
                        loadErrorLiveData.value = it.msg ?: "加载用户列表失败"
                    }
                }, {
                    loadErrorLiveData.value = "加载用户列表失败"
                    handleError(it)
                })
        )
    }
}
