/*
 * Resolves SVGA addresses to local files and configures the shared SVGAParser.
 * getSvgaLocalPathFromUrl returns a cached path when a LitePalUtil record exists and its file is
 * still on disk. Otherwise it starts an RxDownload4 download tracked in downloadMap and returns
 * null. When a download completes, downComplete hands each finished entry to
 * LitePalUtil.saveSvgaInfo and posts the requested URL under the EventBus tag
 * "tag_svga_load_complete" for waiting players. Parsing runs through one process-wide singleton
 * whose executor handles one job at a time.
 */
package live.dimo.iDimo.common.svga

import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils
import zlc.season.rxdownload4.utils.getFileNameFromUrl
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import java.io.File
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers
import live.dimo.iDimo.app.RoomApplication
import live.dimo.iDimo.app.service.ServiceTemplate
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.entity.resource.SvgaInfo
import live.dimo.iDimo.utils.storage.StorageType
import com.opensource.svgaplayer.SVGAParser
import org.simple.eventbus.EventBus
import density.DensityUtils
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.task.Task

class SvgaLoader private constructor() : ServiceTemplate() {
    private val FILE_SAVE_PATH = DensityUtils.getStoragePath(StorageType.TYPE_SVGA)
    /**
     * The executor's own work queue; clearTask drops pending parse jobs but cannot stop one
     * already running.
     */
    private var queue: LinkedBlockingQueue<Runnable>? = null
    val parser: SVGAParser
    /**
     * In-flight downloads keyed by the URL exactly as the caller passed it, not the global URL;
     * created lazily and emptied by errors, completions or staleness.
     */
    private var downloadMap: ConcurrentHashMap<String?, SvgaInfo>? = null

    init {
        parser = SVGAParser.defaultParser
        // 初始化解析器，解析任务在单线程队列中执行
        val context: Context = RoomApplication.context
        parser.contextRef = WeakReference(context)
        val systemService = context.getSystemService(Context.ACTIVITY_SERVICE)
        SVGAParser.largeMemoryClass = (systemService as ActivityManager).largeMemoryClass
        val taskQueue = LinkedBlockingQueue<Runnable>()
        queue = taskQueue
        // One core and one maximum thread with an unbounded queue, so parse jobs run strictly one
        // after another in submission order.
        val executor = ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, taskQueue)
        SVGAParser.threadPoolExecutor = executor
    }

    /**
     * Synchronized because completions arrive on io threads; it scans every entry, so one
     * completion also commits any other entry whose file already exists.
     */
    @Synchronized
    private fun downComplete() {
        if (downloadMap == null || downloadMap!!.isEmpty()) return
        val completeList = ArrayList<String?>()
        for ((key, value) in downloadMap!!) {
            if (value == null) continue
            // Entries whose file is not on disk yet are still downloading and stay in the map.
            if (TextUtils.isEmpty(value.svgaLocalPath) || !File(value.svgaLocalPath).exists()) continue
            LitePalUtil.saveSvgaInfo(value)
            completeList.add(key)
        }
        // Removal and posting happen after the scan; the posted value is the raw key, which is
        // what SvgaUtils keeps in its downList.
        for (url in completeList) {
            downloadMap?.remove(url)
            EventBus.getDefault().post(url, "tag_svga_load_complete")
        }
    }

    private fun startDownLoadFile(svgaUrl: String?) {
        if (null == downloadMap) {
            downloadMap = ConcurrentHashMap()
        }
        // A repeated request never starts a second download; a stale entry is only removed, so for
        // example a call at 301 s clears it and the next call downloads again.
        if (downloadMap!!.containsKey(svgaUrl)) {
            val temp = downloadMap!![svgaUrl]
            if (null != temp && System.currentTimeMillis() - temp.downloadTime > 300000) {
                downloadMap!!.remove(svgaUrl) // 下载超过5分钟的，会再次触发下载
            }
            return
        }
        val svgaInfo = SvgaInfo()
        svgaInfo.downloadTime = System.currentTimeMillis()
        downloadMap!![svgaUrl] = svgaInfo
        val globalUrl = ImageUrlConfig.getGlobalUrl(svgaUrl)
        val urlFileName = getFileNameFromUrl(globalUrl)

        // 自行将UUID截位处理
        val tempName: String = UUID.randomUUID().toString().replace("-", "").substring(0, 7)
        // A random seven-character prefix such as "a1b2c3d_gift.svga" keeps repeated downloads of
        // the same file name from overwriting each other.
        val fileNameF = tempName + "_" + urlFileName
        val downloadConfig = Task(globalUrl, urlFileName, fileNameF, FILE_SAVE_PATH, "")
        svgaInfo.svgaUrl = globalUrl
        svgaInfo.svgaLocalPath =
            File(FILE_SAVE_PATH, fileNameF).absolutePath
        addDispose(
            downloadConfig.download()
                .subscribeOn(Schedulers.io())
                .subscribe({ },
                    { throwable: Throwable ->
                        throwable.message
                        // The two-argument remove only drops the entry if it still maps to this
                        // attempt, so a newer attempt for the same URL survives.
                        downloadMap?.remove(svgaUrl, svgaInfo)
                    },
                    {
                        downComplete()
                    },
                    FlowableInternalHelper.RequestMax.INSTANCE)
        )
    }

    fun clearTask() {
        queue?.clear()
    }

    /**
     * Returns a path only when a record exists and its file is present. A stale record is deleted
     * before re-downloading, and null means the caller must wait for the completion event.
     */
    fun getSvgaLocalPathFromUrl(svgaUrl: String?): String? {
        val globalUrl: String = ImageUrlConfig.getGlobalUrl(svgaUrl)
        val svagInfo: SvgaInfo? = LitePalUtil.getSvgaInfoByKey(globalUrl)
        if (svagInfo == null) {
            startDownLoadFile(svgaUrl)
        } else {
            if (TextUtils.isEmpty(svagInfo.svgaLocalPath) || !File(svagInfo.svgaLocalPath).exists()) { //已被删除重新下载
                svagInfo.delete()
                startDownLoadFile(svgaUrl)
            } else {
                return svagInfo.svgaLocalPath
            }
        }
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the singleton makes the next getInstance build a new loader with a new
        // executor.
        instance = null
    }

    /**
     * Resolves a URL to a local path first; when the resolved path is not accepted as SVGA, the
     * callback gets onError instead of a parse.
     */
    fun parseSVGACallBack(width: Int, height: Int, path: String?, callback: SVGAParser.ParseCompletion?) {
        try {
            val svgaPath = getSvgaLocalPathFromUrl(path)
            if (ImageUrlConfig.isSvga(svgaPath)) {
                parser.parseSvga(width, height, svgaPath, callback)
            } else callback?.onError()
        } catch (e: Exception) {
            e.printStackTrace()
            val error: String = e.toString()
        }
    }

    override fun useEventBus(): Boolean {
        return false
    }

    companion object {
        @Volatile
        private var instance: SvgaLoader? = null

        @JvmStatic
        fun getInstance(): SvgaLoader {
            // Double-checked locking; the @Volatile field makes the constructed instance visible
            // to other threads.
            if (instance == null) {
                synchronized(SvgaLoader::class.java) {
                    if (instance == null) {
                        instance = SvgaLoader()
                    }
                }
            }
            return instance!!
        }
    }
}
