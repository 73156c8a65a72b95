package app.dialog

import live.dimo.iDimo.entity.user.AppUserInfoDetail
import live.dimo.iDimo.ui.circles.vm.UserDetailViewModel

/**
 * Profile changes seen by a UserDetailDialog. [kind] 0: the profile loaded and is shown;
 * [kind] 1: a follow or unfollow went through, so the profile is reloaded; [kind] 2: the profile
 * state changed, so the title is shown again.
 */
class DetailObserver(
    private val dialog: UserDetailDialog,
    private val viewModel: UserDetailViewModel,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> dialog.bindUserInfo(value as AppUserInfoDetail?, null)
            1 -> dialog.refreshUserInfo()
            else -> dialog.updateTitle()
        }
        return Unit
    }
}
