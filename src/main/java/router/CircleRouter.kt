/*
 * Starts circle screens by class name through one helper, start, which every public method and
 * alias reaches.
 */
package router

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent

/**
 * Opens the circles screens: a post's detail (CirclesDetailActivity, extra "sharingId") and the
 * user's own kingdom (MyKingdomActivity).
 */
object CircleRouter {

    private fun start(context: Context, className: String, intent: Intent = Intent()) {
        intent.component = ComponentName(context, className)
        // Outside an activity, Android requires FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * A null sharingId is sent as -1.
     */
    @JvmStatic
    fun openDetail(context: Context, sharingId: Int?) =
        start(context, "live.dimo.iDimo.ui.circles.CirclesDetailActivity", Intent().putExtra("sharingId", sharingId ?: -1))

    /**
     * This is an alias of openDetail with the same extras.
     */
    @JvmStatic
    fun openCircleDetail(context: Context, sharingId: Int?) = openDetail(context, sharingId)

    @JvmStatic
    fun startMyKingdom(context: Context) = start(context, "live.dimo.iDimo.ui.me.MyKingdomActivity")

    @JvmStatic
    fun toKingdom(context: Context) = startMyKingdom(context)
}
