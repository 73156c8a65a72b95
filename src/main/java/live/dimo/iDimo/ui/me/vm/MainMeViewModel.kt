package live.dimo.iDimo.ui.me.vm

import androidx.lifecycle.MutableLiveData
import app.callback4.CallbackDispatcher
import app.callback4.MainMeResetRunnable
import com.jess.arms.vm.BaseViewModel
import live.dimo.iDimo.api.network.UserDetailApi
import live.dimo.iDimo.app.utils.RxUtils

/**
 * The Me tab: the own user's detail (follow counts, medals, kingdom profit).
 */
class MainMeViewModel : BaseViewModel() {
    /** The last AppUserInfoDetail received. */
    val infoLiveData = MutableLiveData<Any?>()
    /** Set (to null) when a detail request ends, successful or not. */
    @JvmField val loadFinished = MutableLiveData<Any?>()
    val userDetailApi = lazy { UserDetailApi() }

    fun refreshFollow(userCode: Int) {
        val api = userDetailApi.value
        addDisposable(
            api.getUserInfoDetail(userCode)
                .compose(RxUtils.rxSchedulerIoToMain())
                .doFinally(MainMeResetRunnable(this, 0))
                .subscribe({ CallbackDispatcher(this, 0).invoke(it) }, api.onError)
        )
    }
}
