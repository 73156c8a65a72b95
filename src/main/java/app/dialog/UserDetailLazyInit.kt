package app.dialog

import androidx.lifecycle.ViewModelProvider
import density.DensityUtils
import io.rong.imkit.conversation.ConversationViewModel
import live.dimo.iDimo.ui.circles.vm.UserDetailViewModel

/**
 * First-use values of a UserDetailDialog: [kind] 0 its profile view model, 1 the conversation
 * view model (who is typing), 2 the avatar size and 3 the VIP icon size, in px.
 */
class UserDetailLazyInit<T>(private val dialog: UserDetailDialog, private val kind: Int) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> UserDetailViewModel()
        1 -> ViewModelProvider(dialog).get(ConversationViewModel::class.java)
        2 -> DensityUtils.dp2px(dialog.requireContext(), 40f)
        else -> DensityUtils.dp2px(dialog.requireContext(), 16f)
    } as T
}
