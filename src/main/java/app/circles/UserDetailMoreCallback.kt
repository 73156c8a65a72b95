/*
 * Handles the user page's more-menu choices and the blacklist confirmation. Kind 0 takes a picked
 * DialogItem: value 1 starts a user report for the shown user's code, and value 2 toggles the
 * blacklist, directly when isSelf is true or after a ConfirmDialog otherwise. Any other kind is
 * that dialog's answer, and true toggles the blacklist with !isSelf.
 */
package app.circles

import live.dimo.iDimo.R
import live.dimo.iDimo.databinding.ActivityUserDetailBinding
import live.dimo.iDimo.ui.base.ReportType
import live.dimo.iDimo.ui.circles.UserDetailActivity
import live.dimo.iDimo.ui.circles.vm.UserDetailViewModel
import app.dialog.ConfirmDialog
import app.dialog.DialogItem
import report.ReportHelper
import strings.StringResUtils

class UserDetailMoreCallback(
    val activity: UserDetailActivity,
    val isSelf: Boolean,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val it = o as DialogItem
                // Any other selValue does nothing.
                when (it.selValue) {
                    1 -> {
                        val value = (activity.viewModel as UserDetailViewModel).userInfo.value
                        ReportHelper.startReport(activity, value?.userCode, ReportType.USER.type)
                    }
                    2 -> {
                        if (isSelf) {
                            (activity.viewModel as UserDetailViewModel).toggleBlackList(
                                (activity.binding as ActivityUserDetailBinding).includeBaseToolbar.ivMore,
                                false
                            )
                        } else {
                            val confirmDialog = ConfirmDialog(activity)
                            confirmDialog.message = StringResUtils.getString(R.string.Str_are_u_sure_to_blacklist)
                            // A second instance with kind 1 carries the same activity and isSelf,
                            // so the Boolean branch below runs on the dialog's result.
                            confirmDialog.onConfirm = UserDetailMoreCallback(activity, isSelf, 1)
                            confirmDialog.show()
                        }
                    }
                }
            }
            else -> {
                val it = o as Boolean
                if (it) {
                    (activity.viewModel as UserDetailViewModel).toggleBlackList(
                        (activity.binding as ActivityUserDetailBinding).includeBaseToolbar.ivMore,
                        !isSelf
                    )
                }
            }
        }
    }
}
