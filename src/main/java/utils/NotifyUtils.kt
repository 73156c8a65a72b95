package utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.drawable.Drawable

/**
 * Notification channel and icon helpers of the room's foreground service.
 */
object NotifyUtils {

    /** A low-importance channel [channelId] shown as [name]. */
    fun createChannel(name: String, channelId: String): NotificationChannel =
        NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_LOW)

    /** Lays [drawable] over a [width] x [height] canvas before it is drawn there. */
    fun fitIconBounds(drawable: Drawable, width: Int, height: Int) {
        drawable.setBounds(0, 0, width, height)
    }
}
