package app.dispatch2

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.facebook.login.widget.LoginButton
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.platforminfo.LibraryVersionComponent

import loading.DialogHolder

import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.entity.circles.UserSharingComment

import org.litepal.crud.callback.SaveCallback

import app.stream.ChunkedSource

// One callback object shared by many call sites; [kind] selects the behaviour where it differs.
class DispatchCallback(val kind: Int) : Continuation<Any, Any?>, Transformer<Any, Any>, SaveCallback, io.reactivex.ObservableTransformer<Any, Any>, io.reactivex.functions.Action, com.chad.library.adapter.base.listener.OnItemClickListener, androidx.core.view.OnApplyWindowInsetsListener, io.reactivex.functions.BiConsumer<Any, Any>, k8.o_2, androidx.activity.result.ActivityResultCallback<Any>, LibraryVersionComponent.VersionExtractor<Any> {
    /**
     * Every kind except 5 and 12 runs the same dialog teardown, including kinds not listed, which
     * fall to else. Kinds 5 and 12 leave DialogHolder.dialog untouched.
     */
    override fun run() {
        when (kind) {
            4 -> {
                val dialog = DialogHolder.dialog
                // The null check and isShowing check let this run safely when the dialog was never
                // created or is already closed.
                if (dialog != null) {
                    try {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    } catch (e: Exception) {
                        // A failing dismiss is only printed, so the reference below is still
                        // cleared.
                        e.printStackTrace()
                    }
                }
                // This is cleared outside the try, so after this branch DialogHolder.dialog is
                // always null, whether or not dismiss succeeded.
                DialogHolder.dialog = null
            }
            // Kind 5 does nothing on purpose. Any dialog stays shown and referenced.
            5 -> Unit
            6 -> {
                val dialog = DialogHolder.dialog
                if (dialog != null) {
                    try {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                DialogHolder.dialog = null
            }
            7 -> {
                val dialog = DialogHolder.dialog
                if (dialog != null) {
                    try {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                DialogHolder.dialog = null
            }
            8 -> {
                val dialog = DialogHolder.dialog
                if (dialog != null) {
                    try {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                DialogHolder.dialog = null
            }
            9 -> {
                val dialog = DialogHolder.dialog
                if (dialog != null) {
                    try {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                DialogHolder.dialog = null
            }
            10 -> {
                val dialog = DialogHolder.dialog
                if (dialog != null) {
                    try {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                DialogHolder.dialog = null
            }
            11 -> {
                val dialog = DialogHolder.dialog
                if (dialog != null) {
                    try {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                DialogHolder.dialog = null
            }
            // Kind 12 is a no-op like kind 5.
            12 -> Unit
            13 -> {
                val dialog = DialogHolder.dialog
                if (dialog != null) {
                    try {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                DialogHolder.dialog = null
            }
            14 -> {
                val dialog = DialogHolder.dialog
                if (dialog != null) {
                    try {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                DialogHolder.dialog = null
            }
            15 -> {
                val dialog = DialogHolder.dialog
                if (dialog != null) {
                    try {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                DialogHolder.dialog = null
            }
            16 -> {
                val dialog = DialogHolder.dialog
                if (dialog != null) {
                    try {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                DialogHolder.dialog = null
            }
            18 -> {
                val dialog = DialogHolder.dialog
                if (dialog != null) {
                    try {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                DialogHolder.dialog = null
            }
            19 -> {
                val dialog = DialogHolder.dialog
                if (dialog != null) {
                    try {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                DialogHolder.dialog = null
            }
            20 -> {
                val dialog = DialogHolder.dialog
                if (dialog != null) {
                    try {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                DialogHolder.dialog = null
            }
            else -> {
                val dialog = DialogHolder.dialog
                if (dialog != null) {
                    try {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                DialogHolder.dialog = null
            }
        }
    }
    private fun reset() {
    }

    private fun clear() {
    }

    override fun apply(upstream: io.reactivex.Observable<Any>): io.reactivex.ObservableSource<Any> {
        // The upstream is handed straight to RxUtils.transform with no extra operators.
        return RxUtils.transform(upstream)
    }

    // Reads the next chunk of up to 8 KB; completes once the stream is exhausted.
    override fun accept(t1: Any, t2: Any) {
        // Both casts throw ClassCastException if a caller wires other types into this callback.
        val source = t1 as ChunkedSource
        @Suppress("UNCHECKED_CAST")
        val emitter = t2 as io.reactivex.Emitter<Any>
        val buffer = ByteArray(8192)
        val read = source.source.read(buffer)
        // At end of stream nothing is written and totalBytes stays as it was. Only onComplete is
        // sent.
        if (read == -1) {
            emitter.onComplete()
        } else {
            // Only the first read bytes of the scratch array are copied. A zero-byte read still
            // takes this branch and emits 0.
            val buf = source.buffer
            buf.put(buffer, 0, read)
            val count = read.toLong()
            // This is a running total across calls. For example, reads of 8192 and then 100 leave
            // 8292.
            source.totalBytes = source.totalBytes + count
            val header = source.header
            val totalBytes = source.totalBytes
            // The long at index 16 of header is overwritten on every chunk, so it always holds the
            // cumulative count, not this chunk's size.
            header.putLong(16, totalBytes)
            // The emitted value is this chunk's byte count, not the total.
            emitter.onNext(count)
        }
    }

    override fun apply(invoke: Any): Any {
        // The input must be a MessagingClientEventExtension, otherwise the cast throws.
        return (invoke as MessagingClientEventExtension).toByteArray()
    }

    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        val comment = adapter.data[position] as UserSharingComment
        comment.toString()
    }

    /**
     * Both branches are the same apart from the value. [enabled] is written into n5.d_2.f unless
     * p8.a_2.b returns true for n5.d_2.
     */
    override fun c(enabled: Boolean) {
        if (enabled) {
            val holder: n5.d_2 = n5.d_2.a
            if (!p8.a_2.b(n5.d_2::class.java)) {
                try {
                    n5.d_2.f.set(true)
                } catch (exception: Throwable) {
                    // A Throwable from the write goes to p8.a_2.a and is not rethrown to the
                    // caller.
                    p8.a_2.a(n5.d_2::class.java, exception)
                }
            }
        } else {
            val holder: n5.d_2 = n5.d_2.a
            if (!p8.a_2.b(n5.d_2::class.java)) {
                try {
                    n5.d_2.f.set(false)
                } catch (exception: Throwable) {
                    p8.a_2.a(n5.d_2::class.java, exception)
                }
            }
        }
    }

    /**
     * [invoke] must be a Context. Kinds 26, 27 and 28 pick c, b and d. Every other kind falls
     * through to a.
     */
    override fun extract(invoke: Any): String {
        val context = invoke as Context
        when (kind) {
            26 -> {
                return FirebaseCommonRegistrar.c(context)
            }
            27 -> {
                return FirebaseCommonRegistrar.b(context)
            }
            28 -> {
                return FirebaseCommonRegistrar.d(context)
            }
        }
        return FirebaseCommonRegistrar.a(context)
    }

    override fun onActivityResult(p1: Any) {
        LoginButton.c(p1 as j5.k_2)
    }

    override fun onApplyWindowInsets(v: View, insets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat {
        // 7 = status bars, navigation bars and caption bar
        val insets2 = insets.getInsets(7)
        // The view's layout params must be MarginLayoutParams, or this cast throws.
        val setting = v.getLayoutParams() as ViewGroup.MarginLayoutParams
        // Only left, bottom and right are applied. The top margin is left as it was.
        setting.leftMargin = insets2.left
        setting.bottomMargin = insets2.bottom
        setting.rightMargin = insets2.right
        // Setting the params again is what makes the changed margins take effect.
        v.setLayoutParams(setting)
        // The fixed androidx.core.view.WindowInsetsCompat.CONSUMED is returned instead of [insets].
        return androidx.core.view.WindowInsetsCompat.CONSUMED
    }

    override fun onFinish(p1: Boolean) {
        LitePalUtil.onSaveFinished(p1)
    }

    override fun then(p1: Task<Any>): Any? {
        return FcmBroadcastProcessor.c(p1)
    }
}
