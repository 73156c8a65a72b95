package live.dimo.iDimo.ui.chatroom.vm

import com.jess.arms.vm.BaseViewModel
import livedata.ObservableLiveData
import loading.DialogHolder
import live.dimo.iDimo.api.network.RoomApi
import live.dimo.iDimo.api.network.UserApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.entity.user.PhotoAlbum
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

class RoomThemeViewModel : BaseViewModel() {

    private val roomApi: RoomApi by lazy {
        RoomApi.instance
    }

    // s3/preSignedUrl for the uploads
    private val albumApi by lazy {
        UserApi()
    }

    val themesLiveData = ObservableLiveData<MutableList<PhotoAlbum>>()
    val saveResultLiveData = ObservableLiveData<Boolean>()
    val errorLiveData = ObservableLiveData<String>()

    /** The picked media being uploaded, and how many uploads are still running. */
    val uploadAlbum = ArrayList<PhotoAlbum>()
    val uploadCount = AtomicInteger(0)
    var saveCounter: AtomicInteger? = null

    /**
     * 保存主题列表：调用接口更新排名
     * - 不做“是否发生变更”的判定，直接重置 seq 并触发一次保存接口。
     */
    fun saveThemes(themes: MutableList<PhotoAlbum>) {
        // An empty list sends no request and publishes no result.
        if (themes.isEmpty()) return
        // 每次都重置用户排序
        themes.forEachIndexed { index, t -> t.seq = index }
        DialogHolder.showLoading()
        e(
            roomApi.saveMyRoomThemes(themes)
                .compose(RxUtils.rxSchedulerIoToMain())
                .doFinally {
                }
                .subscribe({ resp ->
                    if (resp.success) {
                        saveResultLiveData.value = true
                    } else {
                        // The server message is used when present, else a fixed fallback.
                        // Transport errors go to roomApi.onError and set no save result.
                        val msg = resp.errorMessage ?: "Failed to store the background order"
                        errorLiveData.value = msg
                        saveResultLiveData.value = false
                    }
                }, roomApi.onError)
        )
    }
}
