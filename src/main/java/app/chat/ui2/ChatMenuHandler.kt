/*
 * Serves as the callback both for the chat user menu and for the blacklist confirm dialog that the
 * menu opens, with the mode fixed by the constructor used. Picking report starts a user report for
 * the shown user. Picking blacklist toggles at once when moreHidden is true, and otherwise asks
 * first through a new mode-0 handler that toggles only on a true result.
 */
package app.chat.ui2

import app.dialog.ConfirmDialog
import app.dialog.DialogItem
import live.dimo.iDimo.R
import live.dimo.iDimo.databinding.ActivityChatBinding
import live.dimo.iDimo.ui.base.ReportType
import live.dimo.iDimo.ui.circles.vm.UserDetailViewModel
import live.dimo.iDimo.ui.message.ChatActivity
import report.ReportHelper
import strings.StringResUtils

/**
 * The two public constructors differ only in parameter order: viewModel first gives mode 0, and
 * activity first gives mode 1.
 */
class ChatMenuHandler private constructor(
    private val mode: Int,
    private val viewModel: UserDetailViewModel,
    private val activity: ChatActivity,
    private val moreHidden: Boolean
) : (Any?) -> Unit {

    // Mode 0: result of the confirm dialog
    constructor(viewModel: UserDetailViewModel, activity: ChatActivity, moreHidden: Boolean) :
            this(0, viewModel, activity, moreHidden)

    // Mode 1: item picked from the menu
    constructor(activity: ChatActivity, viewModel: UserDetailViewModel, moreHidden: Boolean) :
            this(1, viewModel, activity, moreHidden)

    override fun invoke(any: Any?) {
        if (mode == 0) {
            // Mode 0 expects a Boolean, so a null or non-Boolean value fails the cast.
            val confirmed = any as Boolean
            if (confirmed) {
                viewModel.toggleBlackList(
                    (activity.binding as ActivityChatBinding).layoutTitle.ivMore,
                    !moreHidden
                )
            }
        } else {
            val selected = any as DialogItem
            when (selected.selValue) {
                1 -> {
                    ReportHelper.startReportUser(
                        activity,
                        viewModel.userInfo.value?.userCode,
                        ReportType.USER.type
                    )
                }
                2 -> {
                    // Here the toggle runs with no confirmation; both paths pass !moreHidden.
                    if (moreHidden) {
                        viewModel.toggleBlackList(
                            (activity.binding as ActivityChatBinding).layoutTitle.ivMore,
                            !moreHidden
                        )
                    } else {
                        val dialog = ConfirmDialog(activity)
                        dialog.message = StringResUtils.getString(R.string.tip_add_to_blacklist)
                        dialog.onConfirm = ChatMenuHandler(viewModel, activity, moreHidden)
                        dialog.show()
                    }
                }
            }
        }
    }
}
