package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import live.dimo.iDimo.common.view.ViewUtils

/**
 * Base of the app's bottom sheets: the subclass inflates its view in onCreateView and sets it up
 * once it is created. That step has several names in the subclasses, chained into one:
 * [initView] / [setupViews] / [onViewReady] / [onViewCreated] (with the view only). Methods marked
 * with @OnViewClick are then bound to the views they name.
 */
abstract class BaseBottomSheet : BottomSheetDialogFragment() {

    open fun initView(view: View) = setupViews(view)

    open fun setupViews(view: View) = onViewReady(view)

    open fun onViewReady(view: View) = onViewCreated(view)

    open fun onViewCreated(view: View) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        ViewUtils.bindOnClickListener(this, view)
    }

    override fun onStart() {
        super.onStart()
        // the sheet's own layout draws its background and corners
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.background = ColorDrawable(Color.TRANSPARENT)
    }
}
