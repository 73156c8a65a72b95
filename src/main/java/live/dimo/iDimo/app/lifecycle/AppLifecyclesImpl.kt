/*
 * Implements the AppLifecycles hooks with empty bodies, so attach, create and terminate run
 * nothing here.
 */
package live.dimo.iDimo.app.lifecycle

import android.app.Application
import android.content.Context
import com.jess.arms.base.delegate.AppLifecycles

class AppLifecyclesImpl : AppLifecycles {
    override fun attachBaseContext(base: Context) {
    }

    override fun onCreate(application: Application) {
    }

    override fun onTerminate(application: Application) {
    }
}
