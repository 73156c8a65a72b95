package app.chatroom2

import app.dialog.UserDetailDialog
import live.dimo.iDimo.ui.circles.vm.UserDetailViewModel

/**
 * The answer of a confirm dialog (true for confirm). [kind] 2: the "add to blacklist" question of a
 * user's profile card ([target] its UserDetailViewModel, [holder] the UserDetailDialog): a confirm
 * toggles the blacklist, to the state given by [flag] negated.
 */
class ChoiceCallback(
    private val target: Any,
    private val kind: Int,
    private val holder: Any?,
    private val flag: Boolean
) : (Any?) -> Any? {

    override fun invoke(confirmed: Any?): Any? {
        if (kind == 2 && confirmed == true) {
            val dialog = holder as UserDetailDialog
            (target as UserDetailViewModel).toggleBlackList(dialog.binding.layoutTitle.ivMore, !flag)
        }
        return Unit
    }
}
