package live.dimo.iDimo.ui.me.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.callback4.CPResetRunnable
import app.callback4.CPResultHandler
import com.jess.arms.vm.BaseViewModel
import live.dimo.iDimo.api.network.UserCpApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.entity.cp.CpActionResult
import live.dimo.iDimo.entity.cp.CpRankResp
import live.dimo.iDimo.entity.cp.CpTargetVO
import live.dimo.iDimo.entity.cp.CpVO

/**
 * CP relations: my CP slots (cp/target), the CP rank (cp/rank) and the actions on a CP (invite, accept, reject,
 * unbind).
 */
class CPViewModel : BaseViewModel() {
    val api: UserCpApi by lazy { UserCpApi() }
    /** My CP slots. */
    @JvmField val cpInfo = lazy { MutableLiveData<CpTargetVO?>() }
    /** The CP rank. */
    @JvmField val cpList = lazy { MutableLiveData<CpRankResp?>() }
    /** Same data as [cpList]. */
    val rankData: Lazy<MutableLiveData<CpRankResp?>> get() = cpList
    /** Set when the slots request ends. */
    @JvmField val loadFinished = MutableLiveData<Any?>()
    /** Set when the rank request ends. */
    val refreshFinished = MutableLiveData<Any?>()
    /** The result of the last action on a CP. */
    val operateResult = MutableLiveData<CpActionResult>()

    fun loadCpInfo() {
        addDisposable(
            api.target().compose(RxUtils.rxSchedulerIoToMain())
                .doFinally(CPResetRunnable(this, 0))
                .subscribe({ CPResultHandler(this, 0).invoke(it) }, { CPResultHandler(this, 1).invoke(it) })
        )
    }

    fun loadRank() {
        addDisposable(
            api.rank().compose(RxUtils.rxSchedulerIoToMain())
                .doFinally { refreshFinished.value = null }
                .subscribe({ CPResultHandler(this, 2).invoke(it) }, { CPResultHandler(this, 3).invoke(it) })
        )
    }

    /** [actionType]: 1 unbind, 2 invite, 3 forced add (an invitation as well), 4 accept, 5 reject. */
    fun operateCp(view: View, cp: CpVO, actionType: Int) {
        val userCode = cp.userCode ?: 0
        val request = when (actionType) {
            1 -> api.unbind(userCode)
            2, 3 -> api.invite(userCode)
            4 -> api.accept(userCode)
            else -> api.reject(userCode)
        }
        view.isClickable = false
        addDisposable(
            request.compose(RxUtils.rxSchedulerIoToMain())
                .doFinally { view.isClickable = true }
                .subscribe({
                    operateResult.value = CpActionResult().also { r ->
                        r.actionType = actionType
                        r.cpVo = cp
                        r.result = it
                    }
                }, api.onError)
        )
    }
}
