/*
 * Promotes the service to the foreground as soon as it is created, showing an ongoing, silent
 * notification on its own channel. The notification's tap action is a PendingIntent back to this
 * same service. That intent carries NOTIFICATION_ID under the CHANNEL_ID key, and onStartCommand
 * uses that extra to call ActivityUtils.keepAlive when the app is not already kept alive.
 * START_STICKY asks the system to recreate the service after it is killed. onDestroy drops the
 * foreground state with a version split. BaseRouter.serviceDone is set once the foreground attempt
 * ends, whatever its outcome.
 */
package live.dimo.iDimo.app.service

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import notify.NotifyHelper
import utils.NotifyUtils
import foreground.ForegroundUtils
import live.dimo.iDimo.app.RoomApplication
import live.dimo.iDimo.common.BaseRouter
import org.litepal.R
import strings.StringResUtils
import utils.ActivityUtils

class LiveService : Service() {
    private val TAG = "LiveService"
    /**
     * Serves both as the notification channel id and as the intent extra key read in
     * onStartCommand.
     */
    private val CHANNEL_ID = "room_notify"
    private val CHANNEL_NAME = "live"
    /**
     * Used three ways: as the foreground notification id, as the PendingIntent request code, and
     * as the extra value that marks a start coming from the notification tap.
     */
    private val NOTIFICATION_ID = 26

    override fun onCreate() {
        super.onCreate()
        // Runs in onCreate, so the foreground call happens once per service instance, before the
        // first onStartCommand.
        startForeground1()
    }

    override fun onDestroy() {
        super.onDestroy()
        // From API 24 removal goes through ForegroundUtils.stopRemove; older versions use
        // stopForeground(true), which also removes the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ForegroundUtils.stopRemove(this)
        } else {
            stopForeground(true)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Only an extra equal to 26 triggers keepAlive. A null intent, as on a sticky restart, or
        // a missing extra falls back to 0 and is ignored.
        if (!ActivityUtils.isKeptAlive(this)) {
            val intExtra = intent?.getIntExtra(CHANNEL_ID, 0) ?: 0
            if (intExtra == NOTIFICATION_ID) {
                ActivityUtils.keepAlive(this)
            }
        }
        return Service.START_STICKY
    }

    /**
     * Builds the same notification with NotificationCompat, setting low priority and empty sound
     * on the builder for every version. It creates no channel and does not touch
     * BaseRouter.serviceDone.
     */
    private fun startForeground2() {
        try {
            val context = RoomApplication.context
            val intent = Intent(context, LiveService::class.java)
            intent.putExtra(CHANNEL_ID, NOTIFICATION_ID)
            val pendingIntent =
                PendingIntent.getService(context, NOTIFICATION_ID, intent, PendingIntent.FLAG_IMMUTABLE)
            val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, CHANNEL_ID)
            builder.setSmallIcon(R.drawable.ic_stat_notify_msg)
            builder.setContentTitle(StringResUtils.getString(R.string.app_name))
            builder.setContentText(StringResUtils.getString(R.string.chats_alive_desc))
            builder.setContentIntent(pendingIntent)
            builder.setOngoing(true)
            builder.setPriority(NotificationCompat.PRIORITY_LOW)
            builder.setSound(Uri.EMPTY)
            val notification = builder.build()
            // NO_CLEAR and ONGOING_EVENT are OR-ed into the built flags, so a clear-all action
            // does not remove the notification.
            notification.flags = notification.flags or (Notification.FLAG_NO_CLEAR or Notification.FLAG_ONGOING_EVENT)
            // From API 30 a service type is passed: microphone plus media playback only if
            // RECORD_AUDIO is granted at this moment, otherwise media playback alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                startForeground(
                    NOTIFICATION_ID, notification,
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE or ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                    } else {
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                    }
                )
            } else {
                startForeground(NOTIFICATION_ID, notification)
            }
        } catch (e: Exception) {
            e.message
            // Refused the foreground: the service stops rather than run on outside it.
            stopSelf()
        }
    }

    private fun startForeground1() {
        try {
            val context = RoomApplication.context
            val builder: Notification.Builder
            // On API 26+ the notification needs a channel; creating it with an empty sound URI
            // keeps the ongoing notification silent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel: String = CHANNEL_ID
                val manager = context.getSystemService(Service.NOTIFICATION_SERVICE) as NotificationManager
                NotifyHelper.prepare()
                val mNotificationChannel: NotificationChannel =
                    NotifyUtils.createChannel(CHANNEL_NAME, channel)
                mNotificationChannel.setSound(Uri.EMPTY, mNotificationChannel.audioAttributes)
                manager.createNotificationChannel(mNotificationChannel)
                builder = NotifyHelper.createBuilder(context, channel)
            } else {
                // Before API 26 there are no channels, so priority and silence are set on the
                // builder itself.
                builder = Notification.Builder(context)
                builder.setPriority(Notification.PRIORITY_LOW)
                builder.setSound(Uri.EMPTY)
            }
            val intent = Intent(context, LiveService::class.java)
            intent.putExtra(CHANNEL_ID, NOTIFICATION_ID)
            // Tapping the notification delivers this intent to onStartCommand, where the extra 26
            // is checked.
            val pendingIntent =
                PendingIntent.getService(context, NOTIFICATION_ID, intent, PendingIntent.FLAG_IMMUTABLE)
            val notification =
                builder.setSmallIcon(R.drawable.ic_stat_notify_msg)
                    .setContentTitle(StringResUtils.getString(R.string.app_name))
                    .setContentText(StringResUtils.getString(R.string.chats_alive_desc))
                    .setContentIntent(pendingIntent)
                    .setOngoing(true).build()
            notification.flags = notification.flags or (Notification.FLAG_NO_CLEAR or Notification.FLAG_ONGOING_EVENT)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                startForeground(
                    NOTIFICATION_ID, notification,
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                        == PackageManager.PERMISSION_GRANTED
                    ) {
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE or ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                    } else {
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                    }
                )
            } else {
                startForeground(NOTIFICATION_ID, notification)
            }
        } catch (e: Exception) {
            // Refused the foreground: the service stops rather than run on outside it.
            e.message
            stopSelf()
        } finally {
            // Runs after success or after the catch, so serviceDone becomes true even when the
            // foreground call threw.
            BaseRouter.serviceDone.set(true)
        }
    }

    /**
     * Binding is not supported; clients can only start the service.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Adaptive icons (API 26+) are drawn onto a new ARGB_8888 bitmap of the drawable's intrinsic
     * size, after NotifyUtils.fitIconBounds fits them to the canvas. Other icons are cast to
     * BitmapDrawable. A failed cast returns null.
     */
    private fun getAppIcon(context: Context): Bitmap? {
        val d = context.applicationInfo.loadIcon(packageManager)
        var output: Bitmap? = null
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                d is AdaptiveIconDrawable
            ) {
                output = Bitmap.createBitmap(
                    d.intrinsicWidth,
                    d.intrinsicHeight, Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(output)
                NotifyUtils.fitIconBounds(d, canvas.width, canvas.height)
                d.draw(canvas)
            } else {
                output = (d as BitmapDrawable).bitmap
            }
        } catch (e: Exception) {
            e.message
        }
        return output
    }
}
