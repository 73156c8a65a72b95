/*
 * Sorts the download service's callbacks by url, so events for any other download are ignored.
 * Progress updates the notification, the dialog, or both. A failure or a completion calls finish,
 * which closes both views and unregisters the listener. A completion with a saved path then opens
 * the installer. Set url (and notificationBuilder or dialog) before the download reports, since
 * each callback compares against url at the moment it is called.
 */
package app.update

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import app.dialog.MultiTypeDialog
import zlc.season.rxdownload4.Progress
import live.dimo.iDimo.app.RoomApplication
import live.dimo.iDimo.app.service.LoadFileService
import live.dimo.iDimo.common.UpdateCall
import live.dimo.iDimo.databinding.DialogProgressBinding
import java.io.File

/**
 * Downloads the update apk of [url] through LoadFileService and shows the progress in the
 * notification [NOTIFICATION_ID] (when [notificationBuilder] is set) or in the progress [dialog];
 * once the file is saved both are closed and the package installer opens it.
 */
class ApkUpdater {

    var url: String? = null

    @JvmField
    var notificationBuilder: NotificationCompat.Builder? = null

    var dialog: MultiTypeDialog? = null

    val notificationManager: NotificationManager by lazy {
        RoomApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    fun notificationManager(): NotificationManager = notificationManager

    @JvmField
    val downloadListener: UpdateCall = object : UpdateCall {
        override fun onProgress(url: String, progress: Progress?) {
            // A null progress or another url's event changes nothing.
            if (url != this@ApkUpdater.url || progress == null) return
            // The percent is truncated, so 42.9 shows as 42 in both the bar and the label.
            val percent = progress.percent().toInt()
            notificationBuilder?.let {
                it.setProgress(100, percent, false)
                // Posting again under the same id replaces the earlier progress notification
                // instead of adding a new one.
                notificationManager.notify(NOTIFICATION_ID, it.build())
            }
            (dialog?.ext1 as? DialogProgressBinding)?.let {
                it.progressBar.progress = percent
                it.tvProgress1.text = "$percent%"
            }
        }

        override fun onFail(url: String, throwable: Throwable) {
            if (url == this@ApkUpdater.url) finish()
        }

        override fun onComplete(url: String, path: String?) {
            if (url != this@ApkUpdater.url) return
            // finish runs before install, so the progress views close even when the path is null.
            finish()
            if (path != null) install(File(path))
        }
    }

    /** Closes the progress views and stops listening. */
    private fun finish() {
        if (notificationBuilder != null) notificationManager.cancel(NOTIFICATION_ID)
        dialog?.dismiss()
        LoadFileService.getInstance().updateListener(false, downloadListener)
    }

    private fun install(file: File) {
        val context = RoomApplication.getContext()
        // From API 24 a file uri cannot be handed to another app, so a FileProvider content uri is
        // used, and the read grant flag lets the installer open it.
        val uri = if (Build.VERSION.SDK_INT < 24) Uri.fromFile(file)
        else FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }

    companion object {
        const val NOTIFICATION_ID = 10973

        /** The apk is saved under the external files dir, so it needs mounted external storage. */
        @JvmStatic
        fun canDownload(activity: Activity): Boolean =
            !activity.isFinishing && Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }
}
