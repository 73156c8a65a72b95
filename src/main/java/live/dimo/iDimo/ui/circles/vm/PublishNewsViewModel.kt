package live.dimo.iDimo.ui.circles.vm

import android.view.View

import com.jess.arms.vm.BaseViewModel

import loading.DialogHolder

import livedata.ObservableLiveData

import java.util.concurrent.atomic.AtomicInteger

import live.dimo.iDimo.api.network.CirclesApi
import live.dimo.iDimo.api.network.FileApi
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
        CirclesApi(app)
    }

    val fileApi: Lazy<FileApi> = lazy {
        FileApi()
    }

    val publishSuccess = ObservableLiveData<Any>()

    val publishError = ObservableLiveData<Boolean>()

    /**
     * Created on first access; getSelectedPhotos returns this same mutable list, so callers edit
     * the selection in place.
     */
    private val selectedPhotos: Lazy<MutableList<PhotoAlbum>> = lazy {
        ArrayList<PhotoAlbum>()
    }

    /**
     * Returns the photos currently selected in the composer.
     */
    fun getSelectedPhotos(): MutableList<PhotoAlbum> = selectedPhotos.value

    var pendingUploads: AtomicInteger? = null
    var uploadedCount: AtomicInteger? = null

    /**
     * Entry point used by the composer UI.
     * Renumbers the selected photos in order and publishes them together with the text.
     */
    fun publish(view: View, content: String) {
        // A fresh list is built, so renumbering never alters the selection itself.
        val safeList = ArrayList<PhotoAlbum>()
        var seqIndex = 0
        for (album in getSelectedPhotos()) {
            val localPath = album.file
            // Indices restart at 0 in selection order, e.g. three photos get 0, 1, 2; each photo's
            // existing seq is passed along as the third argument.
            safeList.add(PhotoAlbum(seqIndex, localPath, album.seq))
            seqIndex += 1
        }
        val req = TextAndFileVo(safeList, content, 1)
        DialogHolder.showLoading()
        // Repeat taps are blocked until the request finishes. doFinally restores the view either
        // way, but the loading dialog is not closed in this method.
        view.isClickable = false
        e(circlesApi.value.saveSharing(req)
            .compose(RxUtils.rxSchedulerIoToMain())
            .doFinally {
                view.isClickable = true
            }
            .subscribe(
                {
                    // Only success emits; failures go to the client's error handler.
                    publishSuccess.value = it
                },
                circlesApi.value.onError
            ))
    }
}
