package app.consumers

import live.dimo.iDimo.api.network.UserApi
import live.dimo.iDimo.ui.me.vm.MainMeViewModel
import live.dimo.iDimo.ui.message.vm.GreetListViewModel

/**
 * A failed switch request goes to the request API's error handling: [kind] 12 the greet list's
 * hi-remind switch, 15 the Me tab's hide-in-room switch.
 */
class ErrorCallback(private val viewModel: Any, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(error: Any?): Any? {
        when (kind) {
            15 -> (viewModel as MainMeViewModel).userDetailApi.value.onError.accept(error as Throwable)
            else -> ((viewModel as GreetListViewModel).greetRepo as UserApi).onError.accept(error as Throwable)
        }
        return Unit
    }
}
