/*
 * Manages room background themes. loadThemes fetches the list into listLiveData, uploadThemes
 * sends picked media to storage in parallel requests, and saveThemes stores the chosen order. The
 * upload requests share uploadAlbum, uploadCount and saveCounter to learn when the whole batch has
 * ended. A new uploadThemes call resets these fields, which also affects any batch still running.
 * Failures reach errorLiveData or the APIs' onError handlers.
 */
package live.dimo.iDimo.ui.chatroom.vm

import com.jess.arms.vm.BaseViewModel
import com.luck.picture.lib.config.PictureMimeType
import io.reactivex.schedulers.Schedulers
import livedata.ObservableLiveData
import loading.DialogHolder
import live.dimo.iDimo.api.network.RoomApi
import live.dimo.iDimo.api.network.UserApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.entity.aRequest.PreSignedUrlReq
import live.dimo.iDimo.entity.chatroom.ListMyRoomThemesResp
import live.dimo.iDimo.entity.user.PhotoAlbum
import java.io.File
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

    /** The system backgrounds and the own ones (album/listMyRoomThemes). */
    val listLiveData = ObservableLiveData<ListMyRoomThemesResp?>()

    /**
     * An unsuccessful answer posts its message to errorLiveData and leaves listLiveData unchanged.
     */
    fun loadThemes() {
        e(
            roomApi.listMyRoomThemes().compose(RxUtils.rxSchedulerIoToMain())
                .subscribe({ if (it.success) listLiveData.value = it.data else errorLiveData.value = it.errorMessage }, roomApi.onError)
        )
    }

    /**
     * Uploads the picked media of [themes] (s3/preSignedUrl, then a PUT). Once every upload ended,
     * themesLiveData gets the uploaded themes with their files, or null when one failed.
     */
    fun uploadThemes(themes: List<PhotoAlbum>) {
        // Items without media are neither uploaded nor part of the posted result.
        uploadAlbum.clear()
        themes.filterTo(uploadAlbum) { it.media != null }
        // uploadCount counts the uploads that have not yet succeeded, and saveCounter counts the
        // requests that have not yet ended either way. Example: with 3 items, 2 successes and 1
        // failure, saveCounter reaches 0 while uploadCount is still 1, so null is posted. With no
        // media items no request starts, so nothing is posted.
        uploadCount.set(uploadAlbum.size)
        saveCounter = AtomicInteger(uploadAlbum.size)
        DialogHolder.showLoading()
        for (album in uploadAlbum) {
            val media = album.media!!
            // A video MIME type uploads as VIDEO; anything else uploads as IMAGE.
            val type = if (PictureMimeType.isHasVideo(media.mimeType)) "VIDEO" else "IMAGE"
            val req = PreSignedUrlReq(media.width, media.height, type, "THEME", ImageUrlConfig.getLocalFileSuffix(media))
            e(
                albumApi.preSignedUrl(req).subscribeOn(Schedulers.io())
                    .flatMap { resp ->
                        val path = resp.data ?: throw IllegalStateException(resp.errorMessage ?: "no upload address")
                        // The storage path is set on the album before the PUT, so the posted list
                        // carries each theme's file.
                        album.file = path.file
                        albumApi.uploadFileToAWS(media, File(ImageUrlConfig.getLocalFilePath(media)), path)
                    }
                    .compose(RxUtils.rxSchedulerIoToMain())
                    .doFinally {
                        // Runs after the subscriber's callback on success or error; only the last
                        // request to end posts the batch result.
                        if (saveCounter?.decrementAndGet() == 0) {
                            themesLiveData.value = if (uploadCount.get() == 0) uploadAlbum else null
                        }
                    }
                    .subscribe({ uploadCount.decrementAndGet() }, albumApi.onError)
            )
        }
    }

    /**
     * 保存主题列表：调用接口更新排名
     * - 不做“是否发生变更”的判定，直接重置 seq 并触发一次保存接口。
     */
    fun saveThemes(themes: MutableList<PhotoAlbum>) {
        // An empty list sends no request.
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
                        // The message is posted before false, so an observer of the false result
                        // can already read it.
                        val msg = resp.errorMessage ?: "Failed to store the background order"
                        errorLiveData.value = msg
                        saveResultLiveData.value = false
                    }
                }, roomApi.onError)
        )
    }
}
