/*
 * Loads one page of a room's users, managers or blocked users. The page is posted as a mutable
 * list to userListLiveData, which userListEvents shares, or an error text is posted to
 * loadErrorLiveData. isFinish becomes true after every request, whether it succeeded or failed.
 */
package live.dimo.iDimo.ui.chatroom.vm

import com.jess.arms.vm.BaseViewModel
import livedata.ObservableLiveData
import live.dimo.iDimo.api.network.RoomApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase

class RoomUserListViewModel : BaseViewModel() {

    val roomApi: Lazy<RoomApi> = lazy {
        RoomApi.instance
    }

    val userListLiveData = ObservableLiveData<MutableList<RoomUserInfoBase>>()
    val userListEvents = userListLiveData
    val loadErrorLiveData = ObservableLiveData<String>()
    val isFinish = ObservableLiveData<Boolean>()

    /**
     * type 0 lists the room's users, 1 its managers, 2 the blocked users (RoomApi).
     */
    fun loadConsumersAndManagers(type: Int, pageNo: Int, pageSize: Int, roomCode: Int) {
        e(
            roomApi.value.listConsumerAndManager(type, roomCode, pageNo, pageSize)
                .compose(RxUtils.rxSchedulerIoToMain())
                .doFinally { isFinish.value = true }
                .subscribe({
                    if (it.success) {
                        // Clearing the error on success keeps an earlier failure from showing
                        // beside the new list.
                        loadErrorLiveData.value = null
                        // Missing data or a missing list posts an empty list.
                        userListLiveData.value = it.data?.list.orEmpty().toMutableList()
                    } else {
                        loadErrorLiveData.value = it.errorMessage ?: "加载用户列表失败"
                    }
                }, {
                    // Transport errors post the fixed text and then go to the API's onError.
                    loadErrorLiveData.value = "加载用户列表失败"
                    roomApi.value.onError.accept(it)
                })
        )
    }
}
