package actionwrapper

import io.reactivex.ObservableSource
import io.reactivex.functions.Action
import io.reactivex.functions.Function

/**
 * Rx steps of the home banner request (MainHomePageFragment). [kind] 2 maps each value to the
 * request [target] (a function returning an Observable) builds; kind 3 ends the request, and the
 * home view model keeps no loading state, so nothing is reset.
 */
class ActionWrapper(private val target: Any?, private val kind: Int) :
    Function<Any, ObservableSource<Any>>, Action {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): ObservableSource<Any> =
        (target as (Any?) -> Any?).invoke(t) as ObservableSource<Any>

    override fun run() {
    }
}
