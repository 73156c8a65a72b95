/*
 * Starts the profile activity through an explicit intent that names its class as a string; open
 * and openProfile pass their arguments unchanged to startUserDetail.
 */
package app.navigation

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Opens a user's profile screen (UserDetailActivity, extra "userCode"), with any extra arguments.
 */
object UserProfileNavigator {

    @JvmStatic
    fun startUserDetail(context: Context?, extras: Bundle?, userCode: Int) {
        // A null context makes the call do nothing.
        context ?: return
        val intent = Intent().setComponent(ComponentName(context, "live.dimo.iDimo.ui.circles.UserDetailActivity"))
        if (extras != null) intent.putExtras(extras)
        // This is set after the extras are copied, so it replaces any userCode value already in
        // extras.
        intent.putExtra("userCode", userCode)
        // A context that is not an activity needs a new task to start an activity.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun open(context: Context?, extras: Bundle?, userCode: Int) = startUserDetail(context, extras, userCode)

    @JvmStatic
    fun openProfile(context: Context?, extras: Bundle?, userCode: Int) = startUserDetail(context, extras, userCode)
}
