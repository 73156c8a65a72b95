package app.util

import android.app.NotificationChannel
import android.app.NotificationManager
import app.support.ChannelSupport
import live.dimo.iDimo.R
import strings.StringResUtils

/**
 * Builds the API 26 objects that older devices must not load.
 */
object ColorSpaceHelper {

    /** The silent, low-importance channel that carries the apk download progress. */
    fun notificationChannel(): NotificationChannel {
        val channel = NotificationChannel(
            ChannelSupport.CHANNEL_ID, StringResUtils.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW
        )
        channel.setSound(null, null)
        channel.enableVibration(false)
        return channel
    }
}
