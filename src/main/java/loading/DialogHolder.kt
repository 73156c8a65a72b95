package loading

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import live.dimo.iDimo.R
import stack.ActivityStack

/**
 * The one loading dialog the app shows over its screens while a request runs (the requests'
 * doFinally dismisses it and clears [dialog]), the click guard and the big-image screen start.
 */
object DialogHolder {

    /** The loading dialog on screen, if any. */
    @JvmField
    var dialog: Dialog? = null

    private var lastClickTime = 0L

    var loadingDialog: Dialog?
        get() = dialog
        set(value) {
            dialog = value
        }

    /** Shows the loading dialog over the top screen, replacing any earlier one. */
    @JvmStatic
    fun showLoading() {
        val activity = ActivityStack.getInstance().topActivity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        reset()
        val loading = Dialog(activity)
        loading.setContentView(R.layout.loading_dialog_md)
        loading.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        loading.setCancelable(false)
        loading.setCanceledOnTouchOutside(false)
        loading.show()
        dialog = loading
    }

    /** Dismisses and forgets the loading dialog. */
    @JvmStatic
    fun reset() {
        try {
            dialog?.takeIf { it.isShowing }?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dialog = null
    }

    @JvmStatic
    fun isShowing(): Boolean = dialog?.isShowing == true

    @JvmStatic
    fun isDialogShowing(): Boolean = isShowing()

    @JvmStatic
    fun hasDialog(): Boolean = isShowing()

    @JvmStatic
    fun hasBlockingDialog(): Boolean = isShowing()

    /** True for a click within 1 s of the last accepted one. */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < 1000L) return true
        lastClickTime = now
        return false
    }

    @JvmStatic
    fun checkLogin(): Boolean = isFastClick()

    /** Opens the big-image screen (extras "bgUrl", "title"). */
    @JvmStatic
    fun startBigImg(context: Context, intent: Intent) {
        intent.component = ComponentName(context, "live.dimo.iDimo.ui.main.BigImgActivity")
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun launch(context: Context, intent: Intent) = startBigImg(context, intent)

    @JvmStatic
    fun startActivity(context: Context, intent: Intent) = startBigImg(context, intent)
}
