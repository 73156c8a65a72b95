/*
 * Uploads a picked avatar in two steps and saves the edited profile, reporting each result through
 * LiveData. uploadAvatar asks for a presigned target typed and sized from the media, PUTs the
 * local file there and publishes the target's file in avatarPath. save sends SaveMyInfoReq and, on
 * success, copies its fields into the cached own user. Both show the loading dialog and reset it
 * in doFinally, so it closes on success and on failure alike.
 */
package live.dimo.iDimo.ui.me.vm

import androidx.lifecycle.MutableLiveData
import com.jess.arms.vm.BaseViewModel
import com.luck.picture.lib.entity.LocalMedia
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import live.dimo.iDimo.api.network.UserApi
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.aRequest.PreSignedUrlReq
import live.dimo.iDimo.entity.aRequest.SaveMyInfoReq
import loading.DialogHolder
import org.simple.eventbus.EventBus
import java.io.File

/**
 * Editing the own profile: the new avatar is uploaded (s3/preSignedUrl, then a PUT of the file), the profile saved
 * with user/saveMyInfo.
 */
class InformationEditorModel : BaseViewModel() {
    /**
     * Shared by both calls, so UserApi is built once, on the first upload or save.
     */
    val userApiLazy = lazy { UserApi() }
    /** The file of the uploaded avatar. */
    val avatarPath = MutableLiveData<String?>()
    /** True once the profile is saved. */
    val saveResult = MutableLiveData<Boolean?>()

    fun uploadAvatar(media: LocalMedia) {
        val api = userApiLazy.value
        // Without a local path it returns before any request, so no dialog is shown.
        val path = ImageUrlConfig.getLocalFilePath(media) ?: return
        // Cropped media sends the crop size, else the original size; a ".gif" suffix in any case
        // is typed GIF, anything else IMAGE.
        val req = PreSignedUrlReq(
            if (media.isCut) media.cropImageWidth else media.width,
            if (media.isCut) media.cropImageHeight else media.height,
            if (ImageUrlConfig.getLocalFileSuffix(media).equals(".gif", ignoreCase = true)) "GIF" else "IMAGE",
            "AVATAR",
            ImageUrlConfig.getLocalFileSuffix(media)
        )
        DialogHolder.showLoading()
        addDisposable(
            api.preSignedUrl(req).subscribeOn(Schedulers.io())
                .flatMap { resp ->
                    val filePath = resp.data
                    // A failed response or one without data becomes an error, so the PUT never
                    // starts and api.onError gets the message.
                    if (!resp.success || filePath == null) {
                        Observable.error(IllegalStateException(resp.errorMessage ?: "preSignedUrl"))
                    } else {
                        // The PUT's own result is dropped; the stream emits the presigned file,
                        // which avatarPath then receives.
                        api.uploadFileToAWS(media, File(path), filePath).map { filePath.file }
                    }
                }
                .compose(RxUtils.rxSchedulerIoToMain())
                .doFinally { DialogHolder.reset() }
                .subscribe({ avatarPath.value = it }, api.onError)
        )
    }

    /** Saves [req]; on success the cached own user takes the new values and "tag_userinfo_change" is posted. */
    fun save(req: SaveMyInfoReq) {
        val api = userApiLazy.value
        DialogHolder.showLoading()
        addDisposable(
            api.saveMyInfo(req).compose(RxUtils.rxSchedulerIoToMain())
                .doFinally { DialogHolder.reset() }
                .subscribe({
                    if (it.success) {
                        UserDataCenter.appUserInfo?.let { user ->
                            user.nickname = req.nickname
                            // An empty avatar keeps the cached one, so a save without a new upload
                            // does not clear it.
                            if (req.avatar.isNotEmpty()) user.avatar = req.avatar
                            user.sex = req.sex
                            user.birthday = req.birthday
                            user.countryCode = req.countryCode
                            UserDataCenter.updateUserInfo()
                            EventBus.getDefault().post(user, "tag_userinfo_change")
                        }
                        // Set even when there is no cached user to update.
                        saveResult.value = true
                    } else showToast(it.errorMessage)
                }, api.onError)
        )
    }
}
