package app.circles

import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.ui.circles.CirclesDetailActivity

/**
 * Shows what the detail view model loads, through CirclesDetailCallback: [kind] 0 a page of
 * comments, 1 the post with its first comments, 2 a message. Each ends the refresh.
 */
class CirclesDetailObserver(private val activity: CirclesDetailActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> CirclesDetailCallback(activity, 2).invoke(value)
            1 -> CirclesDetailCallback(activity, 1).invoke(value)
            else -> {
                if (!(value as String?).isNullOrEmpty()) showToast(value)
                activity.c.layoutContent.refreshLayout.finishLoadMore(false)
            }
        }
        CirclesDetailCallback(activity, 0).invoke(null)
    }
}
