/*
 * Starts the wallet activity by its class name from any Context; openRecharge and startWallet
 * forward to openWallet unchanged.
 */
package navigation

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent

/**
 * Opens the wallet screen, where the user recharges diamonds.
 */
object RechargeNavigator {

    @JvmStatic
    fun openWallet(context: Context?) {
        // A null context starts nothing.
        context ?: return
        val intent = Intent().setComponent(ComponentName(context, "live.dimo.iDimo.ui.me.MyWalletActivity"))
        // A non-Activity context, such as the application, has no task to join, so the activity
        // needs a new task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openRecharge(context: Context?) = openWallet(context)

    @JvmStatic
    fun startWallet(context: Context?) = openWallet(context)
}
