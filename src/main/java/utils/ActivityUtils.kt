package utils

import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import density.DensityUtils
import stack.ActivityStack
import java.io.File
import kotlin.random.Random

/**
 * Activity, keyboard, clipboard and app-info helpers the screens share.
 */
object ActivityUtils {

    private const val ALPHANUMERIC = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"

    @JvmStatic
    fun dp2px(context: Context?, dp: Int): Int = DensityUtils.dp2px(context, dp)

    @JvmStatic
    fun dpToPx(context: Context?, dp: Int): Int = DensityUtils.dp2px(context, dp)

    @JvmStatic
    fun dip(context: Context?, dp: Int): Int = DensityUtils.dp2px(context, dp)

    @JvmStatic
    fun dp2pxInt(context: Context?, dp: Int): Int = DensityUtils.dp2px(context, dp)

    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int = DensityUtils.dp2px(context, dp)

    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int = DensityUtils.dp2px(context, dp)

    @JvmStatic
    fun scale(context: Context?, dp: Float): Int = DensityUtils.dp2px(context, dp)

    /** Opens the system notice list of the given sender ("system01", "system02", "system03"). */
    @JvmStatic
    fun startNotice(context: Context, targetId: String) {
        val intent = Intent().setComponent(ComponentName(context, "live.dimo.iDimo.ui.message.NoticeActivity"))
            .putExtra("targetId", targetId)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun startPage(context: Context, targetId: String) = startNotice(context, targetId)

    private fun activityOf(context: Context?): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    /** Hides the soft keyboard from [view], else from the focused view of the context's activity. */
    @JvmStatic
    @JvmOverloads
    fun hideKeyboard(context: Context?, view: View? = null) {
        val target = view ?: activityOf(context)?.let { it.currentFocus ?: it.window?.decorView } ?: return
        val imm = target.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(target.windowToken, 0)
    }

    @JvmStatic
    fun hideSoftInput(context: Context?) = hideKeyboard(context)

    /** Closes the keyboard the activity may have left open before it finishes. */
    @JvmStatic
    fun beforeFinish(activity: Activity?) = hideKeyboard(activity)

    @JvmStatic
    fun finishActivity(activity: Activity?) {
        activity?.finish()
    }

    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed

    /** Puts the text on the clipboard; false when there is no clipboard. */
    @JvmStatic
    fun copyText(context: Context, text: CharSequence?): Boolean {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return false
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
        return true
    }

    /** Whether the app's process is in the foreground. */
    @JvmStatic
    fun isAppInForeground(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        return am.runningAppProcesses.orEmpty().any {
            it.processName == context.packageName &&
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }

    @JvmStatic
    fun isKeptAlive(context: Context): Boolean = isAppInForeground(context)

    /** Brings the app to the front: its top activity's task, else its launcher activity. */
    @JvmStatic
    fun keepAlive(context: Context) {
        val top = ActivityStack.getInstance().currentActivity()
        if (top != null) {
            bringToFront(top)
        } else {
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
            context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** Moves the activity's task to the front. */
    @JvmStatic
    fun bringToFront(activity: Activity) {
        val am = activity.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return
        am.moveTaskToFront(activity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
    }

    /** The distribution channel named by the manifest meta-data "CHANNEL", or null. */
    @JvmStatic
    fun getChannel(context: Context): String? = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("CHANNEL")?.toString()
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    @JvmStatic
    fun getVersionCode(context: Context): Int = try {
        @Suppress("DEPRECATION")
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    } catch (e: PackageManager.NameNotFoundException) {
        0
    }

    /** The app's version code, which the stored gift-list code is compared with. */
    @JvmStatic
    fun getGiftCode(context: Context): Int = getVersionCode(context)

    /**
     * Phone login by SMS code (else by password). Off: the login screen has a password field and
     * no way to request a code.
     */
    @JvmStatic
    fun isSmsLoginEnabled(): Boolean = false

    /** Whether the app is a debuggable build. */
    @JvmStatic
    fun isDebug(): Boolean {
        val app = ActivityStack.getInstance().application ?: return false
        return app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    /** Random letters and digits of the given length. */
    @JvmStatic
    fun randomString(length: Int): String = (1..length).map { ALPHANUMERIC[Random.nextInt(ALPHANUMERIC.length)] }.joinToString("")

    @JvmStatic
    fun randomId(length: Int): String = randomString(length)

    /**
     * Copies the asset [fileName] into [dir] and returns the copy's path; "" when it cannot be
     * copied.
     */
    @JvmStatic
    fun copyAssetFile(context: Context, dir: String, fileName: String): String = try {
        val target = File(dir, fileName)
        target.parentFile?.mkdirs()
        context.assets.open(fileName).use { input -> target.outputStream().use { input.copyTo(it) } }
        target.absolutePath
    } catch (e: Exception) {
        ""
    }
}
