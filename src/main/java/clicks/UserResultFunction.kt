package clicks

import android.view.View
import app.dialog.BottomSheetDialog
import live.dimo.iDimo.ui.me.DressUpActivity

/**
 * Kind 5: DressUpActivity's llChange opens the diamond / gold exchange (kind 0 of the dialog, the
 * dress-up one).
 */
class UserResultFunction(private val owner: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            5 -> BottomSheetDialog(owner as DressUpActivity, 0).show()
            else -> throw IllegalArgumentException("UserResultFunction kind $kind")
        }
    }
}
