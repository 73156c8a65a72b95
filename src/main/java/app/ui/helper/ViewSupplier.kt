/*
 * Lazy initializer for ToolbarImmersionHelper: kind 0 finds the back ImageView, kind 1 the title
 * TextView, and any other kind reads the title's current text colour.
 */
package app.ui.helper

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import live.dimo.iDimo.R

internal class ViewSupplier(
    private val owner: ToolbarImmersionHelper,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // The colour kind loads titleView first; applyState reads titleColor before
            // recolouring the title, so the original colour is captured.
            0 -> owner.toolBar.findViewById<View>(R.id.toolbar_ib_back) as ImageView?
            1 -> owner.toolBar.findViewById<View>(R.id.toolbar_title) as TextView?
            else -> (owner.titleView.value as TextView).currentTextColor
        }
    }
}
