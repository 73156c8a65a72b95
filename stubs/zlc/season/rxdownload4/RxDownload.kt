// Stand-in for the download entry point of the rxdownload4 library (zlc.season.rxdownload4.download):
// fetches the task's URL with OkHttp into savePath/saveName and emits its Progress on a Flowable.
package zlc.season.rxdownload4

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import zlc.season.rxdownload4.task.Task

private val client by lazy { OkHttpClient() }

/**
 * Downloads into "<saveName>.download" next to the target and renames it when complete, so a
 * half-written file never stands under the target name. Cancelling stops the transfer.
 */
fun Task.download(): Flowable<Progress> = Flowable.create<Progress>({ emitter ->
    val call = client.newCall(Request.Builder().url(url).build())
    emitter.setCancellable { call.cancel() }
    try {
        call.execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code()} for $url")
            val body = response.body() ?: throw IOException("empty body for $url")
            val total = body.contentLength().coerceAtLeast(0L)
            val chunked = response.header("Transfer-Encoding") == "chunked"
            val dir = File(savePath)
            dir.mkdirs()
            val target = File(dir, saveName)
            val shadow = File(dir, "$saveName.download")
            var done = 0L
            body.byteStream().use { input ->
                shadow.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (!emitter.isCancelled) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        emitter.onNext(Progress(done, total, chunked))
                    }
                }
            }
            if (emitter.isCancelled) {
                shadow.delete()
            } else {
                if (target.exists()) target.delete()
                if (!shadow.renameTo(target)) throw IOException("cannot move download to $target")
                emitter.onNext(Progress(done, if (total > 0L) total else done, chunked))
                emitter.onComplete()
            }
        }
    } catch (e: IOException) {
        // After a cancel nobody listens any more: tryOnError then drops the failure.
        emitter.tryOnError(e)
    }
}, BackpressureStrategy.LATEST)
