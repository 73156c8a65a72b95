package ranklist

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Opens the rank lists (RankListBaseActivity) on the page of the given type (extra "pageType").
 */
object RankListNavigator {

    @JvmStatic
    fun open(context: Context?, extras: Bundle?, pageType: Int) {
        context ?: return
        val intent = Intent().setComponent(ComponentName(context, "live.dimo.iDimo.ui.homepage.RankListBaseActivity"))
        if (extras != null) intent.putExtras(extras)
        intent.putExtra("pageType", pageType)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
