package live.dimo.iDimo.ui.me.vm

import androidx.lifecycle.MutableLiveData
import app.callback4.CallbackDispatcher
import com.jess.arms.vm.BaseViewModel
import live.dimo.iDimo.api.network.CommonApi
import live.dimo.iDimo.api.network.RechargeApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.common.Country
import live.dimo.iDimo.entity.recharge.CreateOrderResp

/**
 * The wallet: the countries with pay channels, the pay channels of the chosen country and the orders created from
 * them.
 */
class MyWalletViewModel : BaseViewModel() {
    val apiLazy = lazy { RechargeApi() }
    val commonApi by lazy { CommonApi() }
    /** The countries that have pay channels. */
    val countryLiveData = MutableLiveData<List<Country>?>()
    /** The PayChannelAggregate of the last country loaded. */
    val walletLiveData = MutableLiveData<Any?>()
    /** A created order, tagged with its pay type and product. */
    val createOrderResult = MutableLiveData<CreateOrderResp?>()

    /** Loads the pay channels of the country [code] (null: the server's default). */
    fun loadByCurrency(code: String?) {
        val api = apiLazy.value
        addDisposable(
            api.getPayChannel(code)
                .compose(RxUtils.rxSchedulerIoToMain())
                .subscribe({ CallbackDispatcher(this, 2).invoke(it) }, api.onError)
        )
    }

    fun loadCountries() {
        addDisposable(
            commonApi.getCountriesByCm()
                .compose(RxUtils.rxSchedulerIoToMain())
                .subscribe({
                    if (it.success) countryLiveData.value = it.data else showToast(it.errorMessage)
                }, commonApi.onError)
        )
    }
}
