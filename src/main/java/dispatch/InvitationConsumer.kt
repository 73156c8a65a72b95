package dispatch

import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.kingdom.KdInvitationResp
import live.dimo.iDimo.entity.kingdom.KingdomConfigResp
import live.dimo.iDimo.ui.kd.vm.KdInvitationViewModel

/**
 * Results of the kingdom invitation requests: [kind] 0 the invitation config (kingdom/invitation/config), 1 the
 * kingdom config (kingdom/getConfig), 3 a failed page of rewards (kingdom/comm).
 */
class InvitationConsumer(private val viewModel: KdInvitationViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 3) {
            // the page stays as it was; the error goes to the app's handler
            viewModel.kingdomApi.rxErrorHandler.handlerFactory.handleError(value as Throwable)
            return
        }
        val response = value as BaseResponseWrapper<*>
        if (!response.success) {
            showToast(response.errorMessage)
            return
        }
        if (kind == 0) viewModel.invitationData.value = response.data as KdInvitationResp?
        else viewModel.getConfigLiveData().value = response.data as KingdomConfigResp?
    }
}
