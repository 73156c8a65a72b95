package app.ui.helper

import live.dimo.iDimo.ui.chatroom.ChatroomActivity
import live.dimo.iDimo.ui.chatroom.vm.ChatroomViewModel

/**
 * Room callbacks without a result. Kind 11 starts the 20 s countdown once the lucky banner is
 * shown; kind 13 ends the take-seat guide at once.
 */
class UnitCallback(private val activity: ChatroomActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel as ChatroomViewModel
        when (kind) {
            11 -> viewModel.startCountdown(20L)
            else -> viewModel.startCountdown(0L)
        }
    }
}
