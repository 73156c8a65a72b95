package dressup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import live.dimo.iDimo.ui.kd.KingRankActivity
import live.dimo.iDimo.ui.me.DressUpActivity

/**
 * Opens the dress-up shop (kingdom skins) and the kingdom rank page.
 */
object DressUpNavigator {

    @JvmStatic
    fun startDressUp(activity: Activity, extras: Bundle?) = DressUpActivity.start(activity, extras)

    @JvmStatic
    fun startKingRank(activity: Activity) = activity.startActivity(Intent(activity, KingRankActivity::class.java))
}
