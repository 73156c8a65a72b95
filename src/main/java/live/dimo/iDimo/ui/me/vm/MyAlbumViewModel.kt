package live.dimo.iDimo.ui.me.vm

import androidx.lifecycle.MutableLiveData
import app.callback4.MyAlbumResultHandler
import com.jess.arms.vm.BaseViewModel
import live.dimo.iDimo.api.network.UserApi
import live.dimo.iDimo.api.network.UserDetailApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.entity.user.PhotoAlbum
import livedata.ObservableLiveData
import java.util.concurrent.atomic.AtomicInteger

/**
 * The own album: the photos (album/listMyPhotos), the upload of new ones (s3/preSignedUrl then a PUT) and the save
 * (album/saveMyPhotos).
 */
class MyAlbumViewModel : BaseViewModel() {
    val detailApiLazy = lazy { UserDetailApi() }
    val userApiLazy = lazy { UserApi() }
    /** The photos loaded from the server. */
    @JvmField val albumImages = ObservableLiveData<List<PhotoAlbum>?>()
    /** The uploaded photos with their files once every upload ended, null when one failed. */
    val uploadResult = MutableLiveData<List<PhotoAlbum>?>()
    /** True once the album is saved. */
    @JvmField val operationSuccess = MutableLiveData<Boolean?>()
    /** The photos being uploaded. */
    var uploadAlbum = ArrayList<PhotoAlbum>()
    /** Uploads not yet successful. */
    var uploadCount = AtomicInteger(0)
    /** Uploads not yet ended. */
    var uploadCountAll = AtomicInteger(0)
    var uploadRemaining: AtomicInteger
        get() = uploadCount
        set(value) { uploadCount = value }
    var uploadTotal: AtomicInteger
        get() = uploadCountAll
        set(value) { uploadCountAll = value }

    /** Saves the album as [photos] (saveMyPhotos leaves out the add tile and photos without a file). */
    fun saveAlbum(photos: List<PhotoAlbum?>) {
        val api = detailApiLazy.value
        addDisposable(
            api.saveMyPhotos(photos.filterNotNull()).compose(RxUtils.rxSchedulerIoToMain())
                .subscribe({ MyAlbumResultHandler(this, 1).invoke(it) }, api.onError)
        )
    }

    fun updateAlbum(photos: List<PhotoAlbum?>) = saveAlbum(photos)
}
