package app.click

import android.app.Activity
import android.content.Context
import android.content.Intent
import live.dimo.iDimo.ui.circles.UserDetailActivity

/** Opens the profile of a user tapped in a list (the kingdom grade tree). */
object FeatureAccess {

    /** Opens [userCode]'s profile page; a missing or non-positive code opens nothing. */
    @JvmStatic
    fun handleItemClick(context: Context, userCode: Int?) {
        if (userCode == null || userCode <= 0) return
        val intent = Intent(context, UserDetailActivity::class.java)
        intent.putExtra("userCode", userCode)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
