package app.consumers

import live.dimo.iDimo.api.network.UserApi
import live.dimo.iDimo.ui.message.vm.GreetListViewModel

/** A failed hi-remind switch request ([kind] 12) goes to the request API's error handling. */
class ErrorCallback(private val viewModel: GreetListViewModel, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(error: Any?): Any? {
        (viewModel.greetRepo as UserApi).onError.accept(error as Throwable)
        return Unit
    }
}
