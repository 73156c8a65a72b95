/*
 * Handles two results for the report screen. With kind 0, a received non-null list replaces the
 * adapter's complaint types. With any other kind, the activity finishes when given true.
 */
package app.circles

import live.dimo.iDimo.entity.home.ComplainType

import live.dimo.iDimo.ui.circles.ReportUserActivity

class ReportUserCallback(
    val activity: ReportUserActivity,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val it = o as List<*>?
                if (it != null) {
                    activity.mAdapter.data.clear()
                    @Suppress("UNCHECKED_CAST")
                    activity.mAdapter.addData(it as List<ComplainType>)
                }
            }
            else -> {
                val it = o as Boolean
                if (it) {
                    activity.finish()
                }
            }
        }
    }
}
