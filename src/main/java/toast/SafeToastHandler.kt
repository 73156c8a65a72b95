package toast

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.WindowManager

/**
 * Stands in for a toast's own handler on Android 7.1 and below: messages go to [impl] as before,
 * but a toast whose window token is already gone (BadTokenException) is dropped instead of
 * crashing the app.
 */
class SafeToastHandler(private val impl: Handler?) : Handler(Looper.getMainLooper()) {

    override fun dispatchMessage(msg: Message) {
        try {
            super.dispatchMessage(msg)
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }

    override fun handleMessage(msg: Message) {
        impl?.handleMessage(msg)
    }
}
