package rank

import io.reactivex.functions.Action
import live.dimo.iDimo.ui.homepage.vm.RankListViewModel

/**
 * End of a rank request (kind 0: kingdom rank, kind 1: user rank list): the page stops refreshing.
 */
class RankFinallyAction(private val viewModel: RankListViewModel, private val kind: Int) : Action {

    override fun run() {
        viewModel.refreshState.value = true
    }
}
