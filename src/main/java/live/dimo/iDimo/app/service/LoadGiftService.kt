package live.dimo.iDimo.app.service

import android.util.Log
import app.callback2.ResultCallback
import density.DensityUtils
import zlc.season.rxdownload4.Progress
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.svga.SvgaLoader
import live.dimo.iDimo.entity.gift.GiftConfigAppResp
import live.dimo.iDimo.utils.storage.StorageType

/**
 * Fetches the animations of the gift list ahead of use, so that a sent gift plays at once: SVGA
 * files through SvgaLoader, VAP videos through LoadVideoService. Files already stored are skipped.
 */
class LoadGiftService private constructor() {

    companion object {
        private const val TAG = "LoadGiftService"

        @Volatile
        private var instance: LoadGiftService? = null

        @JvmStatic
        fun getInstance(): LoadGiftService {
            return instance ?: synchronized(this) {
                instance ?: LoadGiftService().also { instance = it }
            }
        }

        /** Folder of the gift SVGA files. */
        @JvmStatic
        fun getImageSavePath(): String = DensityUtils.getStoragePath(StorageType.TYPE_SVGA)

        @JvmStatic
        fun onDownloadResult(progress: Progress) {
            Log.d(TAG, "gift download " + progress.percent() + "%")
        }

        @JvmStatic
        fun onDownloadError(error: Throwable) {
            Log.e(TAG, "gift download failed", error)
        }

        @JvmStatic
        fun invokeSubscriber(callback: ResultCallback, value: Any?) {
            callback.invoke(value)
        }

        @JvmStatic
        fun invokeConsumer(callback: ResultCallback, value: Any?) {
            callback.invoke(value)
        }
    }

    fun preDownLoad(gifts: List<GiftConfigAppResp>?) {
        gifts?.forEach { gift ->
            if (ImageUrlConfig.isSvga(gift.svga)) {
                SvgaLoader.getInstance().getSvgaLocalPathFromUrl(gift.svga)
            }
            LoadVideoService.getInstance().preDownLoad(gift.videoUrl)
        }
    }
}
