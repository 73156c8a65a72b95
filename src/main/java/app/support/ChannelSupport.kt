package app.support

import android.os.Build

/**
 * Notification-channel support of the apk download: channels exist from API 26 on.
 */
object ChannelSupport {

    const val CHANNEL_ID = "dk_notify"

    /** Called before the channel objects are built; they cannot be loaded below API 26. */
    fun prepare() {
        check(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { "Notification channels need API 26" }
    }
}
