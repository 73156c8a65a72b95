package report

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent

/**
 * Opens the report screen (ReportUserActivity) for a user, post or room: extras "busId" (the
 * reported id) and "pageType" (ReportType's type).
 */
object ReportHelper {

    @JvmStatic
    fun startReport(context: Context?, busId: Int?, pageType: Int) {
        context ?: return
        val intent = Intent().setComponent(ComponentName(context, "live.dimo.iDimo.ui.circles.ReportUserActivity"))
            .putExtra("busId", busId ?: -1)
            .putExtra("pageType", pageType)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun report(context: Context?, busId: Int?, pageType: Int) = startReport(context, busId, pageType)

    @JvmStatic
    fun startReportUser(context: Context?, busId: Int?, pageType: Int) = startReport(context, busId, pageType)
}
