package live.dimo.iDimo.ui.circles.vm

import android.view.View

import com.jess.arms.vm.BaseViewModel

import loading.DialogHolder

import livedata.ObservableLiveData

import java.util.concurrent.atomic.AtomicInteger

import live.dimo.iDimo.api.network.CirclesApi
import live.dimo.iDimo.api.network.UserApi
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.R
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.entity.aRequest.TextAndFileVo
import live.dimo.iDimo.entity.user.PhotoAlbum

/**
 * Publishes a new circles post made of the entered text and the selected photos,
 * and exposes the publish result to the composer screen.
 */
class PublishNewsViewModel : BaseViewModel() {

    @JvmField
    val circlesApi: Lazy<CirclesApi> = lazy {
        CirclesApi()
    }

    val userApi: UserApi by lazy {
        UserApi()
    }

    val publishSuccess = ObservableLiveData<Any>()

    /**
     * After the images of a post are uploaded: the photos, or null when an upload failed.
     */
    val publishError = ObservableLiveData<List<PhotoAlbum>?>()

    /**
     * Created on first access; getSelectedPhotos returns this same mutable list, so callers edit
     * the selection in place.
     */
    private val selectedPhotosLazy: Lazy<MutableList<PhotoAlbum>> = lazy {
        ArrayList<PhotoAlbum>()
    }

    /**
     * Returns the photos currently selected in the composer.
     */
    val selectedPhotos: MutableList<PhotoAlbum>
        get() = selectedPhotosLazy.value

    fun photoAlbums(): MutableList<PhotoAlbum> = selectedPhotos

    /** Uploads not yet ended. */
    var pendingCount: AtomicInteger? = null
    /** Uploads not yet succeeded. */
    var totalCount: AtomicInteger? = null

    val uploadCount: AtomicInteger
        get() = totalCount!!

    /**
     * Entry point used by the composer UI.
     * Renumbers the selected photos in order and publishes them together with the text.
     */
    fun publish(view: View, content: String) {
        // A fresh list is built, so renumbering never alters the selection itself.
        val safeList = ArrayList<PhotoAlbum>()
        var seqIndex = 0
        for (album in selectedPhotos) {
            val localPath = album.file
            // Indices restart at 0 in selection order, e.g. three photos get 0, 1, 2; each photo's
            // existing seq is passed along as the third argument.
            safeList.add(PhotoAlbum(seqIndex, localPath, album.seq))
            seqIndex += 1
        }
        val req = TextAndFileVo(safeList, content, 1)
        DialogHolder.showLoading()
        // Repeat taps are blocked until the request finishes. doFinally restores the view either
        // way, and closes the loading dialog.
        view.isClickable = false
        e(circlesApi.value.saveSharing(req)
            .compose(RxUtils.rxSchedulerIoToMain())
            .doFinally {
                view.isClickable = true
                DialogHolder.reset()
            }
            .subscribe(
                {
                    // Only success emits; failures go to the client's error handler.
                    if (it.success) showToast(R.string.string_7f110084) else showToast(it.errorMessage)
                    publishSuccess.value = it.success
                },
                circlesApi.value.onError
            ))
    }
}
