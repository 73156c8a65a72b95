package callbacks

import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.ui.main.vm.LoginBaseViewModel

/**
 * Results of LoginBaseViewModel's older Facebook flow: kind 7 takes the login response, kind 0 the
 * request's error.
 */
class LoginResultAction(private val viewModel: LoginBaseViewModel, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            7 -> viewModel.handleLoginResponse(value as BaseResponseWrapper<*>)
            0 -> viewModel.loginApi.rxErrorHandler.handlerFactory.handleError(value as Throwable)
            else -> throw IllegalArgumentException("LoginResultAction kind $kind")
        }
    }
}
