package app.dialog

import live.dimo.iDimo.ui.message.vm.MainMessageViewModel

/**
 * Runs when a prize dialog's reward is taken. Kind 1 (the first-chat reward) reloads the users
 * recommended for chatting, whom the reward is for.
 */
class PrizeDrawCallback(val viewModel: MainMessageViewModel, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        if (kind == 1) viewModel.loadRecommendations()
        return Unit
    }
}
