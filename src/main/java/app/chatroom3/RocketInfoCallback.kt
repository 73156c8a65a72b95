package app.chatroom3

import app.dialog.RocketInfoDialog
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs when a rocket info request ends (or at once when there is no room): frees the controller's
 * request flag and, when no rocket config was cached before the request, opens the rocket info
 * dialog now that the info is there.
 */
class RocketInfoCallback(val configEmpty: Boolean, val controller: FloatOverlayController) : Function0<Unit> {

    override fun invoke() {
        (controller.fixedSizeLazy.value as AtomicBoolean).set(false)
        val activity = controller.activity
        if (configEmpty && !activity.isFinishing && !activity.isDestroyed) {
            RocketInfoDialog(activity).show()
        }
    }
}
