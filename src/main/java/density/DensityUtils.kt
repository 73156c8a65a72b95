package density

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import floatwindow.FloatWindow
import live.dimo.iDimo.utils.storage.StorageType
import storage.AccountIdHolder

/**
 * dp to pixel conversion and screen sizes, plus the table of floating windows by tag.
 */
object DensityUtils {

    /** The floating windows shown, by tag ("default_float_window_tag" for the room window). */
    @JvmField
    var floatWindowTags: HashMap<String, Any?>? = null

    private fun metrics(context: Context?): DisplayMetrics =
        (context?.resources ?: Resources.getSystem()).displayMetrics

    /** dp in pixels, rounded to the nearest whole pixel. */
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context)) + 0.5f).toInt()

    @JvmStatic
    fun dp2px(context: Context?, dp: Int): Int = dp2px(context, dp.toFloat())

    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int = dp2px(context, dp)

    @JvmStatic
    fun dpToPx(context: Context?, dp: Int): Int = dp2px(context, dp.toFloat())

    @JvmStatic
    fun dp(context: Context?, dp: Float): Int = dp2px(context, dp)

    @JvmStatic
    fun dp(context: Context?, dp: Int): Int = dp2px(context, dp.toFloat())

    /** Width of the display in pixels. */
    @JvmStatic
    fun getScreenWidth(context: Context?): Int = metrics(context).widthPixels

    /** Height of the display in pixels. */
    @JvmStatic
    fun getScreenHeight(context: Context?): Int = metrics(context).heightPixels

    @JvmStatic
    fun screenHeight(context: Context?): Int = getScreenHeight(context)

    /** Takes the room's floating window off the screen and forgets it. */
    @JvmStatic
    fun release() {
        (floatWindowTags?.remove("default_float_window_tag") as? FloatWindow)?.dismiss()
    }

    /** The folder of the given kind under the app's base storage directory, e.g. ".../room/svga/". */
    @JvmStatic
    fun getStoragePath(type: StorageType): String = (AccountIdHolder.getInstance().basePath ?: "") + type.storagePath

    /** Opens the level gift task screen. */
    @JvmStatic
    fun startLevelGiftTask(activity: Activity) {
        activity.startActivity(
            Intent().setComponent(ComponentName(activity, "live.dimo.iDimo.ui.me.LevelGiftTaskActivity"))
        )
    }
}
