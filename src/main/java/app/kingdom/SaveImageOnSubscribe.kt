package app.kingdom

import android.net.Uri
import app.image.ImageLoader
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import live.dimo.iDimo.R
import live.dimo.iDimo.app.RoomApplication
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.showToast
import strings.StringResUtils

/**
 * MyKingdomFragment's invitation QR code: emits the cached gallery uri, or downloads the server's
 * QR image (kingdom config qrCode), saves it to the gallery and caches the uri in the fragment.
 */
class SaveImageOnSubscribe(val fragment: MyKingdomFragment) : ObservableOnSubscribe<Uri> {

    override fun subscribe(emitter: ObservableEmitter<Uri>) {
        val cached = fragment.uri
        if (cached != null) {
            emitter.onNext(cached)
            emitter.onComplete()
            return
        }
        val config = fragment.viewModel.getGenInvitationQrCodeObservable().value
        val bitmap = ImageLoader.loadBitmap(ImageUrlConfig.getGlobalUrl(config?.qrCode))
        if (bitmap != null) {
            val appCtx = RoomApplication.context
            val name = "${StringResUtils.getString(R.string.kd_invitation)}_${System.currentTimeMillis()}.jpg"
            val uri = BitmapSaver.saveToGallery(bitmap, appCtx, name)
            fragment.uri = uri
            if (uri != null) {
                emitter.onNext(uri)
            } else {
                showToast(StringResUtils.formatString(appCtx, R.string.save_failed, "uri"))
            }
        }
        emitter.onComplete()
    }
}
