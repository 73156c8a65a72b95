package live.dimo.iDimo.ui.me.vm

import androidx.lifecycle.MutableLiveData
import app.callback4.CoinMerchantResultHandler
import com.jess.arms.vm.BaseViewModel
import live.dimo.iDimo.api.network.CommonApi
import live.dimo.iDimo.api.network.WalletApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.user.AppUserInfoDetail
import loading.DialogHolder

/**
 * The coin merchant: finds a user by ID (search/search, type USER) and gives coins out to them
 * (user/recharge/sendDiamond).
 */
class CoinMerchantViewModel : BaseViewModel() {
    val commonApi = lazy { CommonApi() }
    private val walletApi by lazy { WalletApi.getInstance() }
    /** The users found for the last search; empty when none. */
    val searchResult = MutableLiveData<List<AppUserInfoDetail>?>()
    /** The amount given out, after a successful give-out. */
    val giveOutResult = MutableLiveData<Long?>()
    /** True after a successful operation. */
    @JvmField val operationSuccess = MutableLiveData<Boolean?>()
    @JvmField val merchantData = MutableLiveData<Any?>()

    fun searchUsers(query: String) {
        addDisposable(
            commonApi.value.search(query, "USER").compose(RxUtils.rxSchedulerIoToMain())
                .subscribe({
                    if (it.success) searchResult.value = it.data?.users ?: emptyList()
                    else {
                        searchResult.value = null
                        showToast(it.errorMessage)
                    }
                }, commonApi.value.onError)
        )
    }

    fun giveOutCoins(userCode: Int, amount: Long) {
        DialogHolder.showLoading()
        addDisposable(
            walletApi.sendDiamond(amount, userCode).compose(RxUtils.rxSchedulerIoToMain())
                .doFinally { DialogHolder.reset() }
                .subscribe({
                    CoinMerchantResultHandler(this, 0).invoke(it)
                    if (it.success) giveOutResult.value = amount
                }, walletApi.onError)
        )
    }
}
