package app.ui.helper

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import appbar.OnOffsetChangedListener
import com.google.android.material.appbar.AppBarLayout
import com.superrecycleview.superlibrary.recycleview.AppBarStateChangeListener

class ToolbarImmersionHelper(
    private val immersionBar: com.gyf.immersionbar.ImmersionBar,
    appBar: AppBarLayout,
    val toolBar: Toolbar
) {

    var onStateChange: ((Boolean) -> Unit)? = null

    /** While false, app bar changes leave the status bar and toolbar alone. */
    var enabled = true

    /** While true, the status bar font turns dark in the opaque state and light in the transparent one. */
    var changeStatusBarFont = true

    /** Told of every app bar state change (EXPANDED, COLLAPSED, IDLE), even while disabled. */
    var onScrollChanged: ((AppBarStateChangeListener.State) -> Any?)? = null

    /**
     * While true, applyState changes only the status bar and toolbar background, leaving the icon
     * and title alone.
     */
    var isDeferred = true

    val backIcon: Lazy<Any?> = lazy(ViewSupplier(this, 0))
    val titleView: Lazy<Any?> = lazy(ViewSupplier(this, 1))
    /**
     * Cached on first access, so this holds the title color from that moment and is what the
     * opaque state restores.
     */
    val titleColor: Lazy<Any?> = lazy(ViewSupplier(this, 2))

    init {
        appBar.addOnOffsetChangedListener(
            OnOffsetChangedListener(this, 1)
        )
    }

    /**
     * The app bar expanded shows the transparent state, collapsed the opaque one; the in-between
     * IDLE state keeps the current one.
     */
    fun onAppBarStateChanged(state: AppBarStateChangeListener.State) {
        onScrollChanged?.invoke(state)
        if (!enabled || state == AppBarStateChangeListener.State.IDLE) return
        val transparent = state == AppBarStateChangeListener.State.EXPANDED
        if (changeStatusBarFont) immersionBar.statusBarDarkFont(!transparent)
        applyState(this, transparent)
        onStateChange?.invoke(transparent)
    }

    companion object {
        /**
         * Switches status bar color, toolbar background, back icon and title color
         * between the transparent and the opaque state.
         */
        @JvmStatic
        fun applyState(helper: ToolbarImmersionHelper, transparent: Boolean) {
            val bar = helper.immersionBar
            if (transparent) {
                // Color 0 makes the status bar fully transparent.
                bar.barParams.statusBarColor = 0
                bar.init()
            } else {
                val color = ContextCompat.getColor(helper.toolBar.context, 2131100530)
                bar.barParams.statusBarColor = color
                bar.init()
            }
            // -1 is opaque white (0xFFFFFFFF), and 0 is transparent.
            helper.toolBar.setBackgroundColor(if (!transparent) -1 else 0)
            if (!helper.isDeferred) {
                (helper.backIcon.value as ImageView).setImageResource(if (transparent) 2131231159 else 2131231158)
                val titleColor = (helper.titleColor.value as Number).toInt()
                (helper.titleView.value as TextView).setTextColor(if (!transparent) titleColor else -1)
            }
        }
    }

}
