/*
 * Puts a RichLevelViewModel response into live data, and the constructor's type picks which one: 0
 * for benefits, 1 for tasks, and anything other than 2 for rich data. Type 2 triggers a request
 * instead.
 */
package app.callback4

import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.ui.me.vm.RichLevelViewModel

class RichLevelCallback(private val viewModel: RichLevelViewModel, private val type: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (type) {
            0 -> {
                // Each branch casts on its own, so type 2 can accept any argument, including null.
                p1 as BaseResponseWrapper<*>
                if (p1.success)
                    viewModel.benefitsLiveData.value = p1.data // level/rich/benefits
                else
                    showToast(p1.errorMessage)
                Unit
            }
            1 -> {
                p1 as BaseResponseWrapper<*>
                if (p1.success)
                    viewModel.taskLiveData.value = p1.data // level/rich/task
                else
                    showToast(p1.errorMessage)
                Unit
            }
            // Ignores p1 and returns whatever myRich() returns rather than Unit.
            2 -> viewModel.richApi().myRich()
            else -> {
                p1 as BaseResponseWrapper<*>
                if (p1.success) {
                    viewModel.richLiveData.value = p1.data
                } else
                    showToast(p1.errorMessage)
                // A failed response only shows a toast and leaves richLiveData unchanged.
                Unit
            }
        }
    }

}
