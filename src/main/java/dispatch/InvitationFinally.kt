package dispatch

import io.reactivex.functions.Action
import live.dimo.iDimo.ui.kd.vm.KdInvitationViewModel

/**
 * doFinally of the invitation config request ([kind] 0): the first page of rewards follows.
 */
class InvitationFinally(private val viewModel: KdInvitationViewModel, private val kind: Int) : Action {
    override fun run() {
        if (kind == 0) viewModel.loadPage(0)
    }
}
