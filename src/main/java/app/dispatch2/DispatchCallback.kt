/*
 * Bundles several unrelated callbacks into one class, so one instance can serve as an Rx action,
 * an Rx transformer, a data-transport transformer, a LitePal save callback, a list click listener
 * or an insets listener. Only run() reads [kind]. Kinds 5 and 12 do nothing, and every other kind
 * dismisses the dialog held in DialogHolder and then forgets it. The other methods behave the same
 * for every kind. The only shared state touched is DialogHolder.dialog, which run() reads and then
 * clears.
 */
package app.dispatch2

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.google.android.datatransport.Transformer
import com.google.firebase.messaging.reporting.MessagingClientEventExtension

import loading.DialogHolder

import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.entity.circles.UserSharingComment

import org.litepal.crud.callback.SaveCallback

// One callback object shared by many call sites; [kind] selects the behaviour where it differs.
class DispatchCallback(val kind: Int) : Transformer<Any, Any>, SaveCallback, io.reactivex.ObservableTransformer<Any, Any>, io.reactivex.functions.Action, com.chad.library.adapter.base.listener.OnItemClickListener, androidx.core.view.OnApplyWindowInsetsListener {
    /**
     * Runs through the Rx Action interface. The numbered branches and the else branch repeat the
     * same dismiss-and-clear steps, so the value of [kind] only matters for 5 and 12.
     */
    override fun run() {
        when (kind) {
            4 -> {
                // The holder is read once into a local, so the null check, isShowing and dismiss
                // all act on the same instance even if DialogHolder.dialog is reassigned
                // meanwhile.
                val dialog = DialogHolder.dialog
                if (dialog != null) {
                    // Any exception from isShowing or dismiss is printed and swallowed. The holder
                    // is therefore still cleared below, and run() does not throw from these calls.
                    try {
                        // Only a dialog that is showing gets dismissed; a hidden one is left alone
                        // but is still dropped from the holder.
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // This runs even when the holder was already null or dismiss failed. A second
                // run() therefore finds null and only assigns null again.
                DialogHolder.dialog = null
            }
            // Kind 5 leaves any dialog showing and still referenced by the holder.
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
            // Kind 12 is a no-op as well.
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
                // The else branch covers every kind without its own case, such as 0 to 3, 17 and
                // negative values, and does the same dismissal.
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

    /**
     * Delegates entirely to RxUtils.transform, so what this ObservableTransformer does to the
     * stream is defined there; [kind] is ignored.
     */
    override fun apply(upstream: io.reactivex.Observable<Any>): io.reactivex.ObservableSource<Any> {
        return RxUtils.transform(upstream)
    }

    /**
     * This is the serializer for the data-transport layer. The input must be a
     * MessagingClientEventExtension, or the cast throws ClassCastException, and the output is its
     * encoded bytes.
     */
    override fun apply(invoke: Any): Any {
        return (invoke as MessagingClientEventExtension).toByteArray()
    }

    /**
     * The item at [position] in the adapter's data must be a UserSharingComment, or the cast
     * throws ClassCastException; the clicked view is not read.
     */
    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        val comment = adapter.data[position] as UserSharingComment
        comment.toString()
    }

    override fun onApplyWindowInsets(v: View, insets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat {
        // 7 = status bars, navigation bars and caption bar
        val insets2 = insets.getInsets(7)
        // This requires margin-capable layout params, which depend on the parent layout; any other
        // params type throws ClassCastException here.
        val setting = v.getLayoutParams() as ViewGroup.MarginLayoutParams
        // The view takes the inset sizes on its left, bottom and right margins, while its top
        // margin keeps its value. For example, a 48 px bottom bar with no side insets gives
        // margins left 0, bottom 48 and right 0.
        setting.leftMargin = insets2.left
        setting.bottomMargin = insets2.bottom
        setting.rightMargin = insets2.right
        // Setting the params back makes the view request a layout with the new margins. Because
        // CONSUMED is returned, descendants of this view receive no remaining insets.
        v.setLayoutParams(setting)
        // The fixed androidx.core.view.WindowInsetsCompat.CONSUMED is returned instead of [insets].
        return androidx.core.view.WindowInsetsCompat.CONSUMED
    }

    /**
     * The save-success flag goes unchanged to LitePalUtil.onSaveFinished, whatever [kind] is.
     */
    override fun onFinish(p1: Boolean) {
        LitePalUtil.onSaveFinished(p1)
    }
}
