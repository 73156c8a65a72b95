package callbacks

import android.content.Intent
import kotlin.jvm.internal.Ref
import live.dimo.iDimo.app.utils.ChangePageUtils
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.union.LoginRequest
import live.dimo.iDimo.entity.union.LoginResp
import live.dimo.iDimo.ui.main.RegisterInfoActivity
import live.dimo.iDimo.ui.main.vm.LoginBaseViewModel
import stack.ActivityStack

/**
 * End of LoginBaseViewModel.doLogin. A signed-in account goes to handleLoginResponse; a new account
 * fills its profile first (RegisterInfoActivity, with the login request and, when the server names
 * a default area or offers only one, that area as "defaultAid"); the form then goes on to the area.
 */
class LoginResultConsumer(
    private val invitedArea: Ref.IntRef,
    private val finishAction: () -> Unit,
    private val loginRequest: LoginRequest,
    private val infoWrapper: Ref.ObjectRef<Any?>,
    private val viewModel: LoginBaseViewModel,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        finishAction.invoke()
        val response = value as BaseResponseWrapper<*>
        val loginResp = response.data as? LoginResp
        if (!response.success || loginResp == null) {
            // union/login's answer, or the failure of any stage
            viewModel.handleLoginResponse(response)
            return
        }
        val activity = ActivityStack.getInstance().currentActivity() ?: return
        val areas = loginResp.areaList
        val autoArea = when {
            invitedArea.element > 0 -> invitedArea.element
            areas?.size == 1 -> areas[0].id ?: 0
            else -> 0
        }
        if (autoArea == 0 && areas.isNullOrEmpty()) {
            showToast((infoWrapper.element as? BaseResponseWrapper<*>)?.errorMessage)
            return
        }
        activity.startActivity(Intent(activity, RegisterInfoActivity::class.java).apply {
            putExtra("loginReq", loginRequest)
            if (autoArea > 0) putExtra("defaultAid", autoArea)
        })
        ChangePageUtils.changeViewInAnim(activity)
    }
}
