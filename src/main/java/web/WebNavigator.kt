package web

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import live.dimo.iDimo.entity.common.WebPath
import stack.ActivityStack

/**
 * Opens web pages: in the app's WebViewActivity (extras "url", "originalUrl") or in the browser.
 */
object WebNavigator {

    private const val WEB_VIEW_ACTIVITY = "live.dimo.iDimo.ui.main.WebViewActivity"

    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Shows [url] in the app's web view; [originalUrl] is the page it was opened from. [defaults]
     * is the mask of arguments the caller left at their defaults and changes nothing.
     */
    @JvmStatic
    @JvmOverloads
    fun openWeb(context: Context, url: String?, originalUrl: String? = null, defaults: Int = 0) {
        if (url.isNullOrEmpty()) return
        val intent = Intent().setComponent(ComponentName(context, WEB_VIEW_ACTIVITY)).putExtra("url", url)
        if (originalUrl != null) intent.putExtra("originalUrl", originalUrl)
        start(context, intent)
    }

    @JvmStatic
    @JvmOverloads
    fun open(context: Context, url: String?, originalUrl: String? = null, defaults: Int = 0) =
        openWeb(context, url, originalUrl, defaults)

    @JvmStatic
    @JvmOverloads
    fun navigate(context: Context, url: String?, originalUrl: String? = null, defaults: Int = 0) =
        openWeb(context, url, originalUrl, defaults)

    @JvmStatic
    fun startWebView(context: Context, url: String?) = openWeb(context, url)

    /** Opens the streamer task page over the screen on top. */
    @JvmStatic
    fun open(path: WebPath?) {
        val activity = ActivityStack.getInstance().topActivity ?: return
        openWeb(activity, path?.streamerTask)
    }

    /** Opens the url in the device's browser; does nothing when no app can show it. */
    @JvmStatic
    fun openBrowser(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        try {
            start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Opens the private chat of [chatParams] (a ChatParams; ChatActivity, extra "chatParams") with any [extras]. */
    @JvmStatic
    fun openChat(context: Context, chatParams: Parcelable, extras: Bundle?) {
        val intent = Intent().setComponent(ComponentName(context, "live.dimo.iDimo.ui.message.ChatActivity"))
        if (extras != null) intent.putExtras(extras)
        start(context, intent.putExtra("chatParams", chatParams))
    }

    @JvmStatic
    fun startChat(context: Context, chatParams: Parcelable, extras: Bundle?) = openChat(context, chatParams, extras)
}
