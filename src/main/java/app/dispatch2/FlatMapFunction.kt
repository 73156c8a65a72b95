package app.dispatch2

import com.luck.picture.lib.entity.LocalMedia
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.common.FilePath
import live.dimo.iDimo.ui.circles.vm.PublishNewsViewModel
import okhttp3.ResponseBody
import java.io.File

/**
 * [kind] 7: with the upload address the server signed for [media] (one image of a new post), the
 * photo takes the server's file path and the image goes up to the address.
 */
class FlatMapFunction(
    private val kind: Int,
    private val viewModel: PublishNewsViewModel,
    private val media: LocalMedia
) : Function<BaseResponseWrapper<FilePath>, ObservableSource<ResponseBody>> {

    override fun apply(response: BaseResponseWrapper<FilePath>): ObservableSource<ResponseBody> {
        val filePath = response.data
        if (!response.success || filePath == null) {
            return Observable.error(IllegalStateException(response.errorMessage ?: "no upload address"))
        }
        viewModel.selectedPhotos.firstOrNull { it.media == media }?.file = filePath.file
        return viewModel.userApi.uploadFileToAWS(media, File(media.availablePath), filePath)
    }
}
