package flow

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.union.LoginRequest
import live.dimo.iDimo.entity.union.LoginResp
import live.dimo.iDimo.ui.main.vm.LoginBaseViewModel

/**
 * Second stage of LoginBaseViewModel.doLogin, after code/user/login verified the account: the
 * union identity goes into [loginRequest] and the response into [infoWrapper]. An account that
 * already lives in an area asks for a login state (union/getState); a new one (state 0) or a failed
 * response goes on unchanged, and the login result consumer opens the area choice or shows the
 * error.
 */
class GiftResultFunction(
    private val invitedArea: Ref.IntRef,
    private val viewModel: LoginBaseViewModel,
    private val loginRequest: LoginRequest,
    private val infoWrapper: Ref.ObjectRef<Any?>,
) : Function<BaseResponseWrapper<LoginResp>, ObservableSource<out BaseResponseWrapper<*>>> {

    override fun apply(response: BaseResponseWrapper<LoginResp>): ObservableSource<out BaseResponseWrapper<*>> {
        infoWrapper.element = response
        val data = response.data
        if (!response.success || data == null) {
            return Observable.just(response)
        }
        loginRequest.userCode = data.userCode
        loginRequest.unionId = data.unionId
        loginRequest.token = data.token
        // a response asking for the invite code check gets 0 (check), else 1 (no check)
        loginRequest.inviteCodeValid = if (data.inviteCodeValid == true) 0 else 1
        invitedArea.element = data.defaultAid ?: 0
        if ((data.state ?: 0) == 0) {
            return Observable.just(response)
        }
        return viewModel.loginUnionApi.unionGetState(loginRequest)
    }
}
