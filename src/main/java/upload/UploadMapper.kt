package upload

import android.view.View
import com.luck.picture.lib.entity.LocalMedia
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.common.FilePath
import live.dimo.iDimo.ui.main.vm.RegisterInfoViewModel
import okhttp3.ResponseBody
import java.io.File

/**
 * Kind 1 (RegisterInfoActivity's avatar): with the presigned upload answer, the file's path is kept
 * in [view]'s tag (the avatar url once stored) and the picked [media] is PUT to the upload url.
 * A failed answer ends the chain with its error message.
 */
class UploadMapper(
    private val view: View,
    private val kind: Int,
    private val media: LocalMedia,
    private val viewModel: RegisterInfoViewModel,
) : Function<BaseResponseWrapper<FilePath>, ObservableSource<ResponseBody>> {

    override fun apply(wrapper: BaseResponseWrapper<FilePath>): ObservableSource<ResponseBody> {
        if (kind != 1) throw IllegalArgumentException("UploadMapper kind $kind")
        val filePath = wrapper.data
        if (!wrapper.success || filePath == null) {
            return Observable.error(IllegalStateException(wrapper.errorMessage))
        }
        view.tag = filePath.file
        val file = File(ImageUrlConfig.getLocalFilePath(media) ?: "")
        return viewModel.userApiLazy.value.uploadFileToAWS(media, file, filePath)
    }
}
