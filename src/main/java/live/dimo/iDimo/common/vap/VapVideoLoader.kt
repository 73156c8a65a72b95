/*
 * Resolves VAP animation videos to local files, either copied from app assets or downloaded from a
 * URL, and saves finished entries through LitePalUtil. Both lookup methods return a stored path at
 * once when its file still exists. Otherwise they start background work and return null, so
 * callers retry later or wait for the "tag_video_loader_complete" event, which carries the asset
 * name or raw URL. The shared downloadMap holds in-flight entries under that same key and stops
 * duplicate jobs. downComplete saves each entry whose file exists, removes it from the map and
 * posts the event.
 */
package live.dimo.iDimo.common.vap

import android.text.TextUtils
import utils.ActivityUtils
import com.tencent.qgame.animplayer.util.FileUtil
import density.DensityUtils
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.utils.getFileNameFromUrl
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import live.dimo.iDimo.app.RoomApplication
import live.dimo.iDimo.app.service.ServiceTemplate
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.entity.resource.VideoInfo
import live.dimo.iDimo.utils.storage.StorageType
import org.simple.eventbus.EventBus
import io.reactivex.ObservableEmitter
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import zlc.season.rxdownload4.task.Task
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class VapVideoLoader private constructor() : ServiceTemplate() {
    /**
     * All copies and downloads go into this one directory, which is resolved once per instance.
     */
    private val FILE_SAVE_PATH = DensityUtils.getStoragePath(StorageType.TYPE_VAP)

    /**
     * In-flight jobs keyed by asset name or raw URL; it stays null until the first lookup creates
     * it. An entry here means work has started, so no second job is launched for that key.
     */
    private var downloadMap: ConcurrentHashMap<String, VideoInfo>? = null

    companion object {
        @Volatile
        private var instance: VapVideoLoader? = null

        @JvmStatic
        fun getInstance(): VapVideoLoader {
            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the second check inside the lock stops two threads from each creating one.
            if (instance == null) {
                synchronized(VapVideoLoader::class.java) {
                    if (instance == null) {
                        instance = VapVideoLoader()
                    }
                }
            }
            return instance!!
        }
    }

    override fun useEventBus(): Boolean {
        return false
    }

    /**
     * Synchronized so that concurrent completions from asset copies and downloads do not save or
     * post the same entry twice. Any entry whose local file already exists is hashed, saved and
     * counted as complete, whether or not its job has reported completion.
     */
    @Synchronized
    private fun downComplete() {
        downloadMap?.let { map ->
            if (map.isNotEmpty()) {
                val completeList = mutableListOf<String>()
                for (entry in map) {
                    val cacheInfo = entry.value
                    if (cacheInfo != null && !TextUtils.isEmpty(cacheInfo.videoLocalPath)) {
                        val file = File(cacheInfo.videoLocalPath)
                        if (file.exists()) {
                            cacheInfo.videoMd5 = FileUtil.getFileMD5(file)
                            LitePalUtil.saveVideoInfo(cacheInfo)
                            completeList.add(entry.key)
                        }
                    }
                }
                // Keys are removed only after the loop, so the map is not changed while it is
                // being iterated. Each key is posted once under the complete tag.
                if (completeList.isNotEmpty()) {
                    completeList.forEach { key ->
                        downloadMap?.remove(key)
                        EventBus.getDefault().post(key, "tag_video_loader_complete")
                    }
                }
            }
        }
    }

    /**
     * Runs on an io thread. It replaces the placeholder with a timestamped entry and copies the
     * asset. An empty result or an exception drops the entry, so a later call can try again.
     */
    private fun fetchVideoFromAssets(fileName: String, emitter: ObservableEmitter<Int>) {
        try {
            val cacheInfo = VideoInfo().apply {
                downloadTime = System.currentTimeMillis()
            }
            downloadMap?.put(fileName, cacheInfo)
            val saveSrc = ActivityUtils.copyAssetFile(RoomApplication.context, FILE_SAVE_PATH, fileName)
            if (TextUtils.isEmpty(saveSrc)) {
                downloadMap?.remove(fileName)
                return
            }
            // The path and hash are filled in before downComplete, which then finds the existing
            // file, saves the entry and posts fileName.
            cacheInfo.videoUrl = fileName
            val file = File(saveSrc)
            cacheInfo.videoMd5 = FileUtil.getFileMD5(file)
            cacheInfo.videoLocalPath = saveSrc
            downComplete()
        } catch (e: Exception) {
            e.printStackTrace()
            downloadMap?.remove(fileName)
        }
    }

    /**
     * Returns the path only when a stored record points at an existing file. Every other case
     * returns null, and a copy is started only if none is already running for fileName.
     */
    fun getVideoLocalPathFromAssets(fileName: String): String? {
        if (downloadMap == null) {
            downloadMap = ConcurrentHashMap()
        }
        if (downloadMap?.containsKey(fileName) == true) {
            return null
        }
        val localInfo = LitePalUtil.getVideoInfoByKey(fileName)
        if (localInfo != null && !TextUtils.isEmpty(localInfo.videoLocalPath)) {
            val file = File(localInfo.videoLocalPath)
            if (file.exists()) {
                return localInfo.videoLocalPath
            } else {
                // A record whose file is gone is deleted, so the asset is copied again below.
                localInfo.delete()
            }
        }
        // putIfAbsent covers the race between the containsKey check above and this line: if
        // another thread claimed fileName first, this call starts nothing.
        if (downloadMap?.putIfAbsent(fileName, VideoInfo()) != null) {
            return null
        }
        addDispose(
            Observable.create { emitter: ObservableEmitter<Int> ->
                fetchVideoFromAssets(fileName, emitter)
            }
                .subscribeOn(Schedulers.io())
                .subscribe()
        )
        return null
    }

    /**
     * Looks up the stored record by the global form of url, while startDownLoadFile keys in-flight
     * work by the raw url. A record with no path or a missing file is deleted, and the file is
     * fetched again.
     */
    fun getVideoLocalPathFromUrl(url: String): String? {
        val globalUrl = ImageUrlConfig.getGlobalUrl(url)
        val localInfo = LitePalUtil.getVideoInfoByKey(globalUrl)
        if (localInfo == null) {
            startDownLoadFile(url)
        } else {
            if (!TextUtils.isEmpty(localInfo.videoLocalPath) && File(localInfo.videoLocalPath).exists()) {
                return localInfo.videoLocalPath
            } else {
                localInfo.delete()
                startDownLoadFile(url)
            }
        }
        return null
    }

    private fun startDownLoadFile(videoUrl: String) {
        if (downloadMap == null) {
            downloadMap = ConcurrentHashMap()
        }
        // A duplicate request starts nothing. If the running entry is older than 300000 ms (five
        // minutes), it is dropped so that the next call starts a new download, but this call still
        // returns.
        if (downloadMap?.containsKey(videoUrl) == true) {
            downloadMap?.get(videoUrl)?.let { cacheInfo ->
                if (System.currentTimeMillis() - cacheInfo.downloadTime > 300000L) {
                    downloadMap?.remove(videoUrl)
                }
            }
            return
        }
        val cacheInfo = VideoInfo().apply {
            downloadTime = System.currentTimeMillis()
        }
        downloadMap?.put(videoUrl, cacheInfo)
        val globalUrl = ImageUrlConfig.getGlobalUrl(videoUrl)
        val saveName = getFileNameFromUrl(globalUrl)
        // A random 7-character prefix keeps repeated downloads of the same name from colliding.
        // For saveName "gift.mp4" and prefix "3f9a0c1", saveSrc becomes "3f9a0c1_gift.mp4" and
        // then "3f9a0c1_gift.vap".
        val shortID =
            UUID.randomUUID().toString().replace("-", "").substring(0, 7) + "_"
        var saveSrc = shortID + saveName
        if (saveSrc.contains(".mp4")) {
            saveSrc = saveSrc.replace(".mp4", ".vap")
        }

        val downloadConfig = Task(globalUrl, saveName, saveSrc, FILE_SAVE_PATH, "")
        cacheInfo.videoUrl = globalUrl
        // The recorded path uses the same directory and saved name that are handed to the Task, so
        // downComplete checks the file where the download writes it.
        cacheInfo.videoLocalPath = File(FILE_SAVE_PATH, saveSrc).absolutePath
        //下载
        val disposableSubscriber = downloadConfig.download()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { },
                { e ->
                    e.message
                    // The two-argument remove deletes only if the map still holds this exact
                    // entry, so a newer entry stored for the same url after a timeout is kept.
                    downloadMap?.remove(videoUrl, cacheInfo)
                },
                {
                    // Reached only on completion. An error removes the entry, so the next call
                    // downloads again.
                    downComplete()
                },
                FlowableInternalHelper.RequestMax.INSTANCE
            )
        addDispose(disposableSubscriber)
    }

    /**
     * Clearing the singleton lets the next getInstance call build a fresh loader.
     */
    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }
}
