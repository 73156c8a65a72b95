/*
 * Type 0 starts a myVip request, and any other type stores the response data in richVipLiveData or
 * shows its error.
 */
package app.callback4

import live.dimo.iDimo.api.network.RichCharmGiftTaskApi
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.ui.me.vm.RichVipViewModel

class RichVipCallback(private val obj: RichVipViewModel, private val type: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (type) {
            // Ignores p1; the cast throws if richVipApi holds anything other than a
            // RichCharmGiftTaskApi.
            0 -> (obj.richVipApi.value as RichCharmGiftTaskApi).myVip()
            else -> {
                p1 as BaseResponseWrapper<*>
                if (p1.success)
                    obj.richVipLiveData.value = p1.data // the LevelGiftVO of level/myVip
                else
                    showToast(p1.errorMessage)
                Unit
            }
        }
    }
}
