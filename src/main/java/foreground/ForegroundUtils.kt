package foreground

import android.app.Service

/**
 * Foreground-service helpers of API 24 and later.
 */
object ForegroundUtils {

    /** Leaves the foreground and removes the service's ongoing notification. */
    fun stopRemove(service: Service) {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
    }
}
