package appbar

import app.ui.helper.ToolbarImmersionHelper
import com.google.android.material.appbar.AppBarLayout
import com.superrecycleview.superlibrary.recycleview.AppBarStateChangeListener

/** Hands the app bar's state changes (EXPANDED, COLLAPSED, IDLE) to a [ToolbarImmersionHelper]. */
class OnOffsetChangedListener(
    private val helper: ToolbarImmersionHelper,
    private val kind: Int
) : AppBarStateChangeListener() {

    override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
        helper.onAppBarStateChanged(state)
    }
}
