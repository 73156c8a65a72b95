/*
 * Runs one of six unrelated jobs, chosen by kind, when invoked as a Callable, casting target and
 * argument to the types that job expects, so a mismatched pair throws ClassCastException.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import com.google.common.base.Supplier
import com.google.common.util.concurrent.Callables
import com.google.firebase.inappmessaging.internal.ProtoStorageClient
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.protobuf.AbstractMessageLite
import com.google.protobuf.Parser
import download.FileDownload
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import sdk.TaskCallable
import store.SharedStore
import transfer.StreamPair
import java.io.FileNotFoundException
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/**
 * Callable whose [kind] selects the work done with [target] and [argument].
 */
class CallableAdapter(val kind: Int, val target: Any?, val argument: Any?) : Callable<Any?> {
  @Suppress("UNCHECKED_CAST")
  @Throws(FileNotFoundException::class)
  override fun call(): Any? {
    when (kind) {
      1 -> return ProtoStorageClient.b((target as ProtoStorageClient), (argument as Parser<*>))
      4 -> {
        val impl = target as ResponseBody
        val body = argument as FileDownload
        val dir = body.shadowFile
        // Pairs the response body's source with a buffered sink over the download's shadow file;
        // opening that sink can throw FileNotFoundException, which is why call declares it.
        return StreamPair(impl.source(), dir.sink().buffer())
      }
      3 -> return FcmBroadcastProcessor.b((target as Context), (argument as Intent))
      2 -> {
        val result = target as SharedStore
        val task = argument as TaskCallable
        try {
          // If task.call() throws, value is left unchanged and the exception propagates after the
          // finally block.
          result.value = task.call()
        } finally {
          // Counting down in finally releases any thread waiting on the latch even when the task
          // fails; a null latch is skipped.
          val latch = result.latch as CountDownLatch?
          latch?.countDown()
        }
        return null
      }
      0 -> return ProtoStorageClient.a((target as ProtoStorageClient), (argument as AbstractMessageLite<*, *>))
      else -> return Callables.c((target as Supplier<String>), (argument as Callable<Any?>))
    }
  }
}
