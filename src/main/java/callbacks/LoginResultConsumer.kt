package callbacks

import android.content.Intent
import kotlin.jvm.internal.Ref
import live.dimo.iDimo.app.utils.ChangePageUtils
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.union.LoginRequest
import live.dimo.iDimo.entity.union.LoginResp
import live.dimo.iDimo.ui.main.EmDataActivity
import live.dimo.iDimo.ui.main.UserAreaActivity
import live.dimo.iDimo.ui.main.vm.LoginBaseViewModel
import stack.ActivityStack

/**
 * End of LoginBaseViewModel.doLogin. A signed-in account goes to handleLoginResponse; an account
 * without an area yet picks one: by itself (EmDataActivity) when the server names a default area or
 * offers only one, else on UserAreaActivity. Both get the login request and the inviter's area.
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
        val target = if (autoArea > 0) EmDataActivity::class.java else UserAreaActivity::class.java
        activity.startActivity(Intent(activity, target).apply {
            putExtra("loginReq", loginRequest)
            putExtra("inviterAreaId", if (autoArea > 0) autoArea else -1)
        })
        ChangePageUtils.changeViewInAnim(activity)
    }
}
