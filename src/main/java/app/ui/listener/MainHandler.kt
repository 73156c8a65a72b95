package app.ui.listener

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference
import live.dimo.iDimo.api.google.GooglePlayHelper
import live.dimo.iDimo.common.GlobalParameter
import live.dimo.iDimo.ui.main.MainActivity

/**
 * The main screen's handler on the main thread. CHECK_GOOGLE_PAY looks for Play purchases that
 * were paid but not yet consumed and verified, and finishes them.
 */
class MainHandler(activity: MainActivity) : Handler(Looper.getMainLooper()) {

    private val activityRef = WeakReference(activity)

    override fun handleMessage(msg: Message) {
        val activity = activityRef.get() ?: return
        if (activity.isFinishing) return
        when (msg.what) {
            GlobalParameter.CHECK_GOOGLE_PAY -> GooglePlayHelper.getInstance().startQueryHistory()
        }
    }
}
