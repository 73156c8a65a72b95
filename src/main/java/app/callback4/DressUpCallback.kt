/*
 * Turns a network response into DressUpViewModel state, and the type given to the constructor
 * picks the branch. Type 0 sets applyResultLiveData and, while UserDataCenter.onRoom is true,
 * calls UserDataApi.getAssert(). Type 1 sets wearResultLiveData. Type 2 fills dressListLiveData,
 * and any other type fills propListLiveData.
 */
package app.callback4

import json.JsonUtils
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.data.UserDataApi
import live.dimo.iDimo.common.GlobalParameter
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.dress.DressUpVO
import live.dimo.iDimo.ui.me.vm.DressUpViewModel

class DressUpCallback(private val viewModel: DressUpViewModel, private val type: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        // The cast throws a ClassCastException when the argument, including null, is not a
        // BaseResponseWrapper.
        p1 as BaseResponseWrapper<*>
        when (type) {
            0 -> {
                if (p1.success) {
                    viewModel.applyResultLiveData.value = true
                    if (UserDataCenter.onRoom) UserDataApi.getAssert()
                }
                // errorMessage is shown on success as well as on failure.
                showToast(p1.errorMessage)
            }
            1 -> {
                if (p1.success) {
                    viewModel.wearResultLiveData.value = true
                    showToast(R.string.xb)
                }
                showToast(p1.errorMessage)
                // Runs for every outcome, including success.
                GlobalParameter.jumpByErrorCode(p1.errorCode)
            }
            2 -> {
                if (p1.success) {
                    // Unchecked cast, so the element types of data are not checked here.
                    viewModel.dressListLiveData.value = p1.data as MutableList<DressUpVO>
                } else {
                    JsonUtils.setErrorState(viewModel.dressListLiveData, null, p1)
                }
            }
            else -> {
                if (p1.success) {
                    viewModel.propListLiveData.value = p1.data as MutableList<DressUpVO>
                } else {
                    JsonUtils.setErrorState(viewModel.propListLiveData, null, p1)
                }
            }
        }
        return Unit
    }
}
