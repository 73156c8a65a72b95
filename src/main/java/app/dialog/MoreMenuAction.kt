/*
 * Handles a choice from a user-detail more menu as a (DialogItem) -> Unit function object. A
 * selValue of 1 reports the viewed user as a user-type report, and 2 changes the blacklist state.
 * Any other selValue does nothing.
 */
package app.dialog

import android.app.Activity
import app.chatroom2.ChoiceCallback
import report.ReportHelper
import live.dimo.iDimo.R
import live.dimo.iDimo.ui.base.ReportType
import live.dimo.iDimo.ui.circles.vm.UserDetailViewModel
import strings.StringResUtils

class MoreMenuAction(
    private val activity: Activity,
    private val viewModel: UserDetailViewModel,
    private val showMoreButton: Boolean,
    private val bindingHolder: UserDetailDialog
) : (DialogItem) -> Unit {
    override fun invoke(baseBean: DialogItem) {
        val selValue = baseBean.selValue
        if (selValue == 1) {
            ReportHelper.report(
                activity,
                viewModel.userInfo.value?.userCode, ReportType.USER.type
            )
        } else if (selValue == 2) {
            // When showMoreButton is true, toggleBlackList runs at once with false. Otherwise a
            // ConfirmDialog appears first, and its ChoiceCallback carries the same view model,
            // holder and flag.
            if (showMoreButton) {
                viewModel.toggleBlackList((bindingHolder.binding.layoutTitle.ivMore), !showMoreButton)
            } else {
                val dialog = ConfirmDialog(activity)
                dialog.message = StringResUtils.getString(R.string.bc_third_5)
                dialog.callback = ChoiceCallback(viewModel, 2, bindingHolder, showMoreButton)
                dialog.show()
            }
        }
    }
}
