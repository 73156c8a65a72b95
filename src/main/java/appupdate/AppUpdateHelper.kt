package appupdate

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType

/**
 * Google Play in-app update of the main screen. [mShowUpdateDialog] asks for the blocking
 * (immediate) update, else the update downloads in the background (flexible) while
 * [installListener] waits to install it; [appUpdateType] is also the request code of the flow.
 */
class AppUpdateHelper(val activity: Activity) {

    var mShowUpdateDialog = false

    var installListener: InstallStateUpdatedListener? = null

    val appUpdateType: Int
        get() = if (mShowUpdateDialog) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE

    private val manager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(activity.applicationContext) }

    fun updateManager(): AppUpdateManager = manager
}
