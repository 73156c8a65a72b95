package nj

import android.view.View
import live.dimo.iDimo.R
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.BaseResponseWrapper

/**
 * Result of sending a lucky bag from the room: [button] (the confirm button, made unclickable
 * while the request runs) is enabled again. [kind] 0 gets the server's answer: "Success" on
 * success, else its error message; [kind] 1 gets the request's error. [viewModel] is the lucky-bag
 * page's view model that holds the request.
 */
class SendCallback(private val button: View, private val viewModel: Any, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(result: Any?): Any? {
        button.isClickable = true
        if (kind == 0) {
            val response = result as BaseResponseWrapper<*>
            if (response.success) showToast(R.string.success) else showToast(response.errorMessage)
        } else {
            showToast((result as Throwable).message)
        }
        return Unit
    }
}
