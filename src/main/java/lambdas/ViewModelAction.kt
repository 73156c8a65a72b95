package lambdas

import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.ui.main.vm.LoginBaseViewModel

/**
 * Results of LoginPswActivity's direct phone logins: kinds 1 (SMS code) and 3 (password) take the
 * login response, kinds 2 and 4 the request's error.
 */
class ViewModelAction(private val viewModel: LoginBaseViewModel, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            1, 3 -> viewModel.handleLoginResponse(value as BaseResponseWrapper<*>)
            2, 4 -> viewModel.loginApi.rxErrorHandler.handlerFactory.handleError(value as Throwable)
            else -> throw IllegalArgumentException("ViewModelAction kind $kind")
        }
    }
}
