package app.rx

import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.ui.me.vm.MyKingdomViewModel

/**
 * The answer to a kingdom request of [viewModel]. Kind 1 (the invitation-code bind of
 * MyKingdomCodeFragment): success goes to acceptResult, which the fragment observes; a failure
 * shows the server's message.
 */
class KingdomCallback(private val viewModel: MyKingdomViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val wrap = result as BaseResponseWrapper<*>
        if (wrap.success) {
            viewModel.acceptResult.value.value = true
        } else {
            showToast(wrap.errorMessage)
        }
    }
}
