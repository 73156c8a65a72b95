/*
 * Shows the cancellation screen with its confirm button pre-selected. Tapping confirm opens a
 * ConfirmDialog that shows the button's own label, and only the dialog's confirm callback passes
 * its result on to DispatchLambda kind 5.
 */
package live.dimo.iDimo.ui.me

import android.view.View
import app.dialog.ConfirmDialog
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseActivity
import dispatch.DispatchLambda
import live.dimo.iDimo.R
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.ActivityCancelAccountBinding
import live.dimo.iDimo.ui.me.vm.SettingViewModel

/**
 * Account cancellation: after a confirmation the account is deleted (user/delAccount) and the user logged out.
 */
class CancelAccountActivity : BaseActivity<ActivityCancelAccountBinding, SettingViewModel>() {

    override fun a() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(c.layoutTitle.root).init()
        c.btConfirm.isSelected = true
    }

    @OnViewClick(R.id.ic_back, R.id.bt_confirm)
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.ic_back -> finish()
            R.id.bt_confirm -> ConfirmDialog(this).apply {
                content = c.btConfirm.text
                // The label this@CancelAccountActivity is required because, inside apply, this
                // refers to the dialog.
                onConfirm = { DispatchLambda(5, this@CancelAccountActivity, view).invoke(it) }
            }.show()
        }
    }
}
