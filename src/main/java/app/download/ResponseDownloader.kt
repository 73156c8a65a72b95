/*
 * Downloads a Retrofit response body to a file, and also tracks requests or holds a scheduled
 * future, depending on the mode chosen at construction. download sets file and shadowFile, which
 * are lateinit, so it must run before anything reads them. If the file on disk already matches the
 * response's content length, download returns a finished progress value; otherwise it resets the
 * shadow file and builds a flowable from the body, this object and a progress accumulator.
 * setFuture and complete share the lock given to the second constructor.
 */
package app.download

import app.dialog.ErrorConsumer
import app.dispatch.CallableAdapter
import app.dispatch2.DispatchWrapper
import app.downloader.Downloader
import app.files.ChildViewFinder
import app.flow.BaseFlowable
import app.generator.GeneratorFunction
import app.http.HeaderUtils
import app.progress.LongAccumulator
import app.request.TrackedRequest
import app.source.LazyInitializer
import app.task.DownloadTaskWrapper
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ScheduledFuture

class ResponseDownloader : Downloader {

    // 0 tracks requests, 1 downloads a response, 2 holds a scheduled future guarded by a lock
    val mode: Int

    var complete = false

    var requests: MutableSet<TrackedRequest>? = null
    var pendingRequests: MutableList<TrackedRequest>? = null

    var lock: Any? = null
    var future: ScheduledFuture<*>? = null

    lateinit var file: File
    lateinit var shadowFile: File

    constructor(mode: Int) {
        this.mode = mode
        if (mode != 1) {
            // The weak-keyed set lets a tracked request be collected once nothing else references
            // it, while the list keeps strong references. Mode 1 leaves both collections null.
            requests = Collections.newSetFromMap(WeakHashMap())
            pendingRequests = ArrayList()
        }
    }

    /**
     * This constructor leaves requests and pendingRequests null, so removeRequest would throw in
     * this mode.
     */
    constructor(lock: Any?) {
        mode = 2
        this.lock = lock
    }

    fun removeRequest(request: TrackedRequest?): Boolean {
        // A null request counts as removed.
        if (request == null) return true
        val removedRequest = requests!!.remove(request)
        val removedTarget = pendingRequests!!.remove(request)
        // Both removals run before the check, so a request leaves both collections even when the
        // first already held it. It is cleared once, and false means neither collection held it.
        val cleared = removedRequest || removedTarget
        if (cleared) {
            (request as com.bumptech.glide.request.Request).clear()
        }
        return cleared
    }

    fun setFuture(future: ScheduledFuture<*>) {
        synchronized(lock!!) {
            // Once complete is true, later futures are dropped rather than stored.
            if (!this.complete) {
                this.future = future
            }
        }
    }

    override fun download(bodyResponse: Response<*>, taskInfo: DownloadTaskWrapper): BaseFlowable<*> {
        val responseBody = bodyResponse.body() as ResponseBody?

        if (responseBody == null) {
            throw RuntimeException("Response body is NULL")
        }

        val downloadInfo = taskInfo.task
        file = ChildViewFinder.getFile(downloadInfo)
        shadowFile = ChildViewFinder.shadow(file)

        val downDir = File(downloadInfo.savePath)
        if (!downDir.exists() || !downDir.isDirectory) {
            // The result of mkdirs is not checked.
            downDir.mkdirs()
        }

        if (file.exists()) {
            // Example: a 500-byte file with Content-Length 500 is kept and marked complete. A
            // 300-byte file is deleted and the shadow file is recreated.
            if (file.length() == HeaderUtils.contentLength(bodyResponse)) {
                this.complete = true
            } else {
                file.delete()
                ChildViewFinder.recreate(shadowFile, null, 3)
            }
        } else {
            ChildViewFinder.recreate(shadowFile, null, 3)
        }

        return if (this.complete) {
            // The file already has the full length, so report it as finished
            LazyInitializer(
                    LongAccumulator(4, HeaderUtils.contentLength(bodyResponse), HeaderUtils.contentLength(bodyResponse), false))
        }
        else {
            val progress = LongAccumulator(1,
                    0L,
                    HeaderUtils.contentLength(bodyResponse),
                    HeaderUtils.header(bodyResponse, "Transfer-Encoding") == "chunked")
            io.reactivex.internal.operators.flowable.h(
                    CallableAdapter(4, responseBody, this),
                    GeneratorFunction(DispatchWrapper(11, this, progress), 1),
                    ErrorConsumer(2))
        }

    }

    override fun toString(): String {
        return when (mode) {
            // The complete flag is printed under the name isPaused.
            0 -> super.toString() + "{numRequests=" + requests!!.size + ", isPaused=" + complete + "}"
            else -> super.toString()
        }
    }

}
