package qj

import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.circles.UserSharingListInfoResp
import live.dimo.iDimo.ui.circles.vm.CirclesDetailViewModel

/**
 * Outcome of loading a post's detail. [kind] 4: the response; a successful one becomes the shown
 * detail, else its message is shown. 0: the request failed, its message is shown.
 */
class DetailAction(private val viewModel: CirclesDetailViewModel, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {
        when (kind) {
            4 -> {
                val response = p as BaseResponseWrapper<*>
                if (response.success) {
                    viewModel.loadingState.value = response.data as UserSharingListInfoResp?
                } else {
                    viewModel.toastMessage.value = response.errorMessage
                }
            }
            else -> viewModel.toastMessage.value = (p as Throwable?)?.message
        }
        return Unit
    }
}
