package lambdas

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.union.LoginRequest
import live.dimo.iDimo.entity.union.LoginResp
import live.dimo.iDimo.ui.main.vm.UserAreaViewModel

/**
 * After code/user/selectArea: the chosen area's dial number ([areaDn], when known) becomes the
 * session's, the union identity goes into [loginRequest] and a login state is asked for
 * (union/getState). A failed selection goes on unchanged.
 */
class SeatClearAction(
    private val viewModel: UserAreaViewModel,
    private val areaDn: Int,
    private val loginRequest: LoginRequest,
) : Function<BaseResponseWrapper<LoginResp>, ObservableSource<out BaseResponseWrapper<*>>> {

    override fun apply(response: BaseResponseWrapper<LoginResp>): ObservableSource<out BaseResponseWrapper<*>> {
        val data = response.data
        if (!response.success || data == null) {
            return Observable.just(response)
        }
        if (areaDn > 0) {
            UserDataCenter.dn = areaDn
        }
        data.userCode?.let { loginRequest.userCode = it }
        if (!data.unionId.isNullOrEmpty()) loginRequest.unionId = data.unionId
        if (!data.token.isNullOrEmpty()) loginRequest.token = data.token
        return viewModel.loginUnionApi.unionGetState(loginRequest)
    }
}
