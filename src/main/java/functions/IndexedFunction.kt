package functions

import com.luck.picture.lib.entity.LocalMedia
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.common.FilePath
import live.dimo.iDimo.ui.me.vm.MyAlbumViewModel
import okhttp3.ResponseBody
import java.io.File

/**
 * Kind 26 (MyAlbumActivity's upload of one photo): with the presigned upload answer, the file's
 * path goes to the album entry holding [payload] (the picked media) and the media is PUT to the
 * upload url. A failed answer ends the chain with its error message.
 */
class IndexedFunction(private val kind: Int, private val target: Any, private val payload: Any?) :
    Function<BaseResponseWrapper<FilePath>, ObservableSource<ResponseBody>> {

    override fun apply(wrapper: BaseResponseWrapper<FilePath>): ObservableSource<ResponseBody> {
        if (kind != 26) throw IllegalArgumentException("IndexedFunction kind $kind")
        val viewModel = target as MyAlbumViewModel
        val media = payload as LocalMedia
        val filePath = wrapper.data
        if (!wrapper.success || filePath == null) {
            return Observable.error(IllegalStateException(wrapper.errorMessage))
        }
        viewModel.uploadAlbum.firstOrNull { it.media == media }?.file = filePath.file
        val file = File(ImageUrlConfig.getLocalFilePath(media) ?: "")
        return viewModel.userApiLazy.value.uploadFileToAWS(media, file, filePath)
    }
}
