package appupdate

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Play's answer about an update. Kind 0 (the update check): an available update of the allowed
 * type starts its flow. Kind 1 (back on the main screen): a downloaded background update installs,
 * and a blocking update left running resumes.
 */
class AppUpdateCallback(private val helper: AppUpdateHelper, private val kind: Int) : (AppUpdateInfo) -> Unit {

    override fun invoke(info: AppUpdateInfo) {
        when (kind) {
            0 -> {
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(helper.appUpdateType)
                ) {
                    startFlow(info)
                }
            }
            1 -> {
                if (info.installStatus() == InstallStatus.DOWNLOADED) {
                    helper.updateManager().completeUpdate()
                } else if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    startFlow(info)
                }
            }
            else -> throw IllegalArgumentException("AppUpdateCallback kind $kind")
        }
    }

    private fun startFlow(info: AppUpdateInfo) {
        try {
            helper.updateManager().startUpdateFlowForResult(info, helper.appUpdateType, helper.activity, helper.appUpdateType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
