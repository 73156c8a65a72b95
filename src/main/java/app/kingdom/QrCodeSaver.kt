/*
 * Supplies the gallery Uri of the invitation QR code to an Rx stream. It reuses the fragment's
 * cached qrCodeUri, or else downloads the image and saves it. It emits at most one Uri and then
 * completes. When the download or the save fails it completes without emitting, and a failed save
 * first shows a toast.
 */
package app.kingdom

import android.net.Uri

import ok.DateUtils
import app.image.ImageLoader
import live.dimo.iDimo.R
import live.dimo.iDimo.app.RoomApplication
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.showToast
import org.threeten.bp.format.DateTimeFormatter
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import strings.StringResUtils

class QrCodeSaver(val fragment: InvitationFragment) :
    ObservableOnSubscribe<Uri> {
    override fun subscribe(emitter: ObservableEmitter<Uri>) {
        fragment.run {
            val uri = qrCodeUri
            // A cached Uri is emitted and the method returns early, so onComplete is not called
            // twice.
            if (uri != null) {
                emitter.onNext(uri)
                emitter.onComplete()
                return
            }

            val config = viewModel.getConfigLiveData().value
            // A null bitmap skips saving entirely, and the stream just completes below.
            val bitmap = ImageLoader.loadBitmap(ImageUrlConfig.getGlobalUrl(config?.qrCode))
            if (bitmap != null) {
                val dtf = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                // The file name is the screen title plus today's date as day/month/year.
                val time = DateUtils.formatEpochSecond(System.currentTimeMillis() / 1000, dtf)
                val name = "${StringResUtils.getString(R.string.kd_invitation)}_$time.jpg"
                val appCtx = RoomApplication.context
                val uri = BitmapSaver.saveToGallery(bitmap, appCtx, name)
                // Stored even when null, so after a failed save the next call tries again.
                qrCodeUri = uri
                if (uri != null) {
                    emitter.onNext(uri)
                } else {
                    showToast(StringResUtils.formatString(appCtx, R.string.save_failed, "uri"))
                }
            }
        }
        emitter.onComplete()
    }
}
