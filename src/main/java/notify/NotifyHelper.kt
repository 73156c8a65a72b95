package notify

import android.app.Notification
import android.content.Context
import android.os.Build

/**
 * API 26 notification pieces of the room's foreground service: channels exist from API 26 on.
 */
object NotifyHelper {

    /** Called before the channel objects are built; they cannot be loaded below API 26. */
    fun prepare() {
        check(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { "Notification channels need API 26" }
    }

    /** A notification builder that posts to the channel [channelId]. */
    fun createBuilder(context: Context, channelId: String): Notification.Builder =
        Notification.Builder(context, channelId)
}
