package appupdate

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/** Installs a background (flexible) update as soon as Play has downloaded it. */
class AppUpdateListener(private val helper: AppUpdateHelper) : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            helper.updateManager().completeUpdate()
        }
    }
}
