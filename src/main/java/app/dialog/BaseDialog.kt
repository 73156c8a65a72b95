package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window

/**
 * Base of the app's window dialogs: the subclass gives its content view, then fills it; the
 * window is transparent around the content, placed by [getGravity], as wide as the screen less
 * the side margin, and slides in unless the subclass turns the animation off.
 *
 * Subclasses name the same steps differently, so each step has several names chained into one:
 * the content view ([createView] / [createContentView]), filling it ([bindData] / [bindViews] /
 * [initViews] / [bindContent] / [setupViews] / [updateContent] / [populateViews]), the side
 * margin in px ([getDialogWidth] / [getPreferredWidth] / [getDialogHeight] / [getTopOffset] /
 * [getHeightPx]) and the window
 * animation ([getWindowAnimations] / [getAnimStyle]).
 */
abstract class BaseDialog(context: Context) : Dialog(context) {

    open fun createView(): View = createContentView()

    open fun createContentView(): View =
        throw IllegalStateException("${javaClass.name} gives no content view")

    open fun bindData() = bindViews()

    open fun bindViews() = initViews()

    open fun initViews() = bindContent()

    open fun bindContent() = setupViews()

    open fun setupViews() = updateContent()

    open fun updateContent() = populateViews()

    open fun populateViews() {
    }

    open fun getGravity(): Int = Gravity.BOTTOM

    open fun getDialogWidth(): Int = getPreferredWidth()

    open fun getPreferredWidth(): Int = getDialogHeight()

    open fun getDialogHeight(): Int = getTopOffset()

    open fun getTopOffset(): Int = getHeightPx()

    open fun getHeightPx(): Int = 0

    open fun getWindowAnimations(): Int = getAnimStyle()

    open fun getAnimStyle(): Int = android.R.style.Animation_InputMethod

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(createView())
        window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val margin = getDialogWidth()
            val params = window.attributes
            params.gravity = getGravity()
            params.width = context.resources.displayMetrics.widthPixels - 2 * margin
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.windowAnimations = getWindowAnimations()
            window.attributes = params
        }
        bindData()
    }
}
