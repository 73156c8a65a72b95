package startup

import android.app.Application

/**
 * Holds the Application, installed by RoomApplication at start.
 */
object AppContextHolder {

    @JvmStatic
    lateinit var application: Application
        private set

    @JvmStatic
    fun install(application: Application) {
        this.application = application
    }
}
