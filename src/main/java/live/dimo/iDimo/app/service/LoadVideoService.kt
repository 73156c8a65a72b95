package live.dimo.iDimo.app.service

import android.util.Log
import app.callback2.ResultCallback
import density.DensityUtils
import zlc.season.rxdownload4.Progress
import live.dimo.iDimo.common.vap.VapVideoLoader
import live.dimo.iDimo.utils.storage.StorageType

/**
 * Fetches gift VAP videos ahead of use through VapVideoLoader, which keeps them in the VAP folder.
 */
class LoadVideoService private constructor() {

    companion object {
        private const val TAG = "LoadVideoService"

        @Volatile
        private var instance: LoadVideoService? = null

        @JvmStatic
        fun getInstance(): LoadVideoService {
            return instance ?: synchronized(this) {
                instance ?: LoadVideoService().also { instance = it }
            }
        }

        /** Folder of the gift videos. */
        @JvmStatic
        fun getVideoSavePath(): String = DensityUtils.getStoragePath(StorageType.TYPE_VAP)

        @JvmStatic
        fun onDownloadResult(progress: Progress) {
            Log.d(TAG, "video download " + progress.percent() + "%")
        }

        @JvmStatic
        fun invokeSubscriber(callback: ResultCallback, value: Any?) {
            callback.invoke(value)
        }
    }

    /** Starts the download of a video not stored yet; an empty URL is skipped. */
    fun preDownLoad(videoUrl: String?) {
        if (videoUrl.isNullOrEmpty()) return
        VapVideoLoader.getInstance().getVideoLocalPathFromUrl(videoUrl)
    }
}
