package live.dimo.iDimo.app.lifecycle

import android.app.Application
import android.content.Context
import vb.AppLifecycle

/**
 * Every callback is empty, so registering this changes nothing.
 */
class AppLifecyclesImpl : AppLifecycle {
    override fun attachBaseContext(base: Context) {
    }

    override fun onCreate(application: Application) {
    }

    override fun onTerminate(application: Application) {
    }
}
