package callbacks

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.ui.main.vm.LoginBaseViewModel

/**
 * The Facebook login of the older flow (LoginBaseViewModel.facebookLogin while skipConfigLoad is
 * off): with the state from facebook/getState, kind 1 sends the access token to facebook/login; a
 * failed state request goes on unchanged.
 */
class FacebookStateMapper(
    private val viewModel: LoginBaseViewModel,
    private val accessToken: String,
    private val kind: Int,
) : Function<BaseResponseWrapper<String>, ObservableSource<out BaseResponseWrapper<*>>> {

    override fun apply(response: BaseResponseWrapper<String>): ObservableSource<out BaseResponseWrapper<*>> {
        if (kind != 1) throw IllegalArgumentException("FacebookStateMapper kind $kind")
        val state = response.data
        if (!response.success || state == null) {
            return Observable.just(response)
        }
        return viewModel.loginApi.facebookLogin(accessToken, state)
    }
}
