package strings

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Size
import android.widget.Toast
import com.jess.arms.base.App
import com.jess.arms.di.component.AppComponent
import org.json.JSONObject
import stack.ActivityStack

/**
 * String resources and the small text parsers the screens share. Resources are read through the
 * context given, else through the Application.
 */
object StringResUtils {

    /** The one toast that text messages reuse (set and shown by the caller). */
    @JvmField
    var toast: Toast? = null

    private fun context(context: Context? = null): Context =
        context ?: ActivityStack.getInstance().application

    @JvmStatic
    fun getString(resId: Int): String = context().getString(resId)

    @JvmStatic
    fun getString(context: Context?, resId: Int, vararg args: Any?): String =
        if (args.isEmpty()) context(context).getString(resId) else context(context).getString(resId, *args)

    @JvmStatic
    fun getStrByResId(resId: Int): String = getString(resId)

    @JvmStatic
    fun getStringFor(context: Context?, resId: Int): String = getString(context, resId)

    /** The resource's format string filled with the arguments. */
    @JvmStatic
    fun formatString(context: Context?, resId: Int, vararg args: Any?): String = getString(context, resId, *args)

    @JvmStatic
    fun format(context: Context?, resId: Int, vararg args: Any?): String = getString(context, resId, *args)

    @JvmStatic
    fun formatStrByResId(context: Context?, resId: Int, vararg args: Any?): String = getString(context, resId, *args)

    @JvmStatic
    fun getStrByResIdFormat(context: Context?, resId: Int, vararg args: Any?): String = getString(context, resId, *args)

    @JvmStatic
    fun getFormattedString(context: Context?, resId: Int, vararg args: Any?): String = getString(context, resId, *args)

    @JvmStatic
    fun getFormatString(context: Context?, resId: Int, vararg args: Any?): String = getString(context, resId, *args)

    @JvmStatic
    fun formatValue(context: Context?, resId: Int, vararg args: Any?): String = getString(context, resId, *args)

    @JvmStatic
    fun formatWithArg(context: Context?, resId: Int, vararg args: Any?): String = getString(context, resId, *args)

    @JvmStatic
    fun formatWithInt(context: Context?, resId: Int, value: Int): String = getString(context, resId, value)

    @JvmStatic
    fun formatIntByResId(context: Context?, resId: Int, value: Int): String = getString(context, resId, value)

    @JvmStatic
    fun formatNumber(context: Context?, resId: Int, value: Number): String = getString(context, resId, value)

    @JvmStatic
    fun getFormatNumber(context: Context?, resId: Int, value: Number): String = getString(context, resId, value)

    /** The text as an Int; 0 when it is empty or not a whole number. */
    @JvmStatic
    fun parseInt(text: Any?): Int = text?.toString()?.trim()?.toIntOrNull() ?: 0

    @JvmStatic
    fun toInt(text: Any?): Int = parseInt(text)

    @JvmStatic
    fun toIntOrZero(text: Any?): Int = parseInt(text)

    @JvmStatic
    fun strToInt(text: Any?): Int = parseInt(text)

    @JvmStatic
    fun toUserCode(text: Any?): Int = parseInt(text)

    @JvmStatic
    fun parseSeatIndex(text: Any?): Int = parseInt(text)

    /** The text as a Long; 0 when it is empty or not a whole number. */
    @JvmStatic
    fun parseLong(text: Any?): Long = text?.toString()?.trim()?.toLongOrNull() ?: 0L

    @JvmStatic
    fun stringToLong(text: Any?): Long = parseLong(text)

    /** A time in epoch seconds given as text; 0 when there is none. */
    @JvmStatic
    fun parseTimestamp(text: Any?): Long = parseLong(text)

    /** "userCode" of a JSON object such as {"userCode": "1001"}; 0 when missing or not a number. */
    @JvmStatic
    fun parseUserId(json: String?): Int = try {
        parseInt(JSONObject(json ?: "").optString("userCode"))
    } catch (e: Exception) {
        0
    }

    /**
     * The size an image URL names: its "w"/"h" (or "width"/"height") query parameters, else a
     * "_<w>x<h>" part of the file name. Null when the URL names none.
     */
    @JvmStatic
    fun getImageSize(url: String?): Size? {
        if (url.isNullOrEmpty()) return null
        try {
            val uri = Uri.parse(url)
            val w = (uri.getQueryParameter("w") ?: uri.getQueryParameter("width"))?.toIntOrNull()
            val h = (uri.getQueryParameter("h") ?: uri.getQueryParameter("height"))?.toIntOrNull()
            if (w != null && h != null && w > 0 && h > 0) return Size(w, h)
        } catch (e: Exception) {
            // Not a hierarchical URL: fall through to the file name.
        }
        val match = Regex("_(\\d+)[xX*](\\d+)").findAll(url.substringBefore('?')).lastOrNull() ?: return null
        val w = match.groupValues[1].toIntOrNull() ?: return null
        val h = match.groupValues[2].toIntOrNull() ?: return null
        return if (w > 0 && h > 0) Size(w, h) else null
    }

    @JvmStatic
    fun parseSize(url: String?): Size? = getImageSize(url)

    /** The list cut into consecutive pieces of at most [size] items. */
    @JvmStatic
    fun <T> chunkList(size: Int, list: List<T>): List<List<T>> = list.chunked(size)

    @JvmStatic
    fun <T> splitList(size: Int, list: List<T>): List<List<T>> = list.chunked(size)

    /** Opens the kingdom invitation-code screen with the intent's extras. */
    @JvmStatic
    fun startMyKingdomCode(context: Context, intent: Intent) {
        intent.component = ComponentName(context, "live.dimo.iDimo.ui.me.MyKingdomCodeActivity")
        context.startActivity(intent)
    }

    /** The AppComponent of the Application. */
    @JvmStatic
    fun obtainAppComponent(context: Context): AppComponent = (context.applicationContext as App).appComponent
}
