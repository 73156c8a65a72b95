/*
 * Downloads files named by URL into the app's external "file" folder through rxdownload4, and
 * passes progress, failure and completion to registered UpdateCall listeners. downloadMap is keyed
 * by the original URL and holds the target path while a download runs, so it also guards against
 * duplicate starts. An error removes the entry, and onDownloadComplete removes it and hands the
 * path to the listeners. The shared instance comes from getInstance; onDestroy clears the
 * listeners and that reference.
 */
package live.dimo.iDimo.app.service

import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import app.chat.ui.PostRunnable
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import k5.DrawableUtils
import live.dimo.iDimo.app.RoomApplication
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.UpdateCall
import io.reactivex.android.schedulers.AndroidSchedulers
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.Progress
import io.reactivex.schedulers.Schedulers
import zlc.season.rxdownload4.utils.getFileNameFromUrl
import zlc.season.rxdownload4.task.Task

class LoadFileService : ServiceTemplate() {
    companion object {
        @Volatile
        private var instance: LoadFileService? = null

        fun getInstance(): LoadFileService {
            return instance ?: synchronized(this) {
                instance ?: LoadFileService().also { instance = it }
            }
        }

        @JvmStatic
        fun createUpdateCallList(): ArrayList<UpdateCall> = ArrayList()

        @JvmStatic
        fun createDownloadMap(): ConcurrentHashMap<String, String> = ConcurrentHashMap()

        /** The app's external "file" folder; empty when there is none. */
        @JvmStatic
        fun getDefaultFileSavePath(): String {
            val external = RoomApplication.context.getExternalFilesDir("file")
            return external?.path ?: ""
        }

        /** A finished download of [originalUrl]: remove returns the saved path, which is handed to the listeners. */
        @JvmStatic
        fun onDownloadComplete(service: LoadFileService, originalUrl: String) {
            // If the URL has no entry, path is null and listeners still get onComplete with null.
            val path = service.downloadMap.remove(originalUrl)
            for (call in service.updateCall) {
                call.onComplete(originalUrl, path)
            }
        }
    }

    /**
     * Each lazy value is made on first use; the save path is read once and stays fixed for this
     * instance's life.
     */
    private val updateCall by lazy { createUpdateCallList() }
    private val downloadMap by lazy { createDownloadMap() }
    private val fileSavePath by lazy { getDefaultFileSavePath() }
    override fun useEventBus(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        updateCall.clear()
        instance = null
    }

    @Synchronized
    fun startDownload(originalUrl: String?) {
        // Ignores null or empty URLs and URLs already running. @Synchronized makes this check and
        // the later put atomic against other startDownload calls.
        if (originalUrl.isNullOrEmpty() || downloadMap.containsKey(originalUrl)) return
        // Only the fetch uses the global form; the map key and every listener call keep the
        // original URL.
        val globalUrl = ImageUrlConfig.getGlobalUrl(originalUrl)
        val fileName = getFileNameFromUrl(globalUrl)
        // The file name taken from the global URL serves as both task name and save name.
        val builder = Task(globalUrl, fileName, fileName, fileSavePath)
        val file = File(fileSavePath, fileName)
        // Recorded before subscribing, so a repeat request made during the download is rejected.
        downloadMap[originalUrl] = file.absolutePath
        // Work runs on the IO scheduler and callbacks arrive on the main thread; RequestMax
        // requests items without limit.
        val load = builder.download()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { progress: Progress? ->
                    // the results of these calls are not used
                    if (progress != null) {
                        progress.percent()
                        DrawableUtils.format(progress.currentSize)
                        DrawableUtils.format(progress.totalSize)
                    }
                    for (call in updateCall) {
                        call.onProgress(originalUrl, progress)
                    }
                }, { throwable: Throwable ->
                    throwable.message
                    // Removing the entry on error lets the same URL be started again.
                    downloadMap.remove(originalUrl)
                    for (call in updateCall) {
                        call.onFail(originalUrl, throwable)
                    }
                }, PostRunnable(0, this, originalUrl), FlowableInternalHelper.RequestMax.INSTANCE
            )
        addDispose(load)
    }


    /**
     * With add true, the listener is registered at most once; with add false, it is removed.
     */
    fun updateListener(add: Boolean, listener: UpdateCall) {
        if (add) {
            if (!updateCall.contains(listener)) {
                updateCall.add(listener)
            }
        } else {
            updateCall.remove(listener)
        }
    }

}
