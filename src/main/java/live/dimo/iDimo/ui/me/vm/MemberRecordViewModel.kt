package live.dimo.iDimo.ui.me.vm

import androidx.lifecycle.MutableLiveData
import app.callback4.MemberRecordResultHandler
import app.callbacks.CallbackDispatcher
import com.jess.arms.vm.BaseViewModel
import live.dimo.iDimo.api.network.KingdomApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.entity.BasePageInfoList
import live.dimo.iDimo.entity.kingdom.KingMember

/**
 * Kingdom members page by page (kingdom/memberList).
 */
class MemberRecordViewModel : BaseViewModel() {
    @JvmField val kingdomApi = lazy { KingdomApi() }
    /** A page of members; null after an error. */
    @JvmField val recordData = MutableLiveData<BasePageInfoList<KingMember>?>()
    /** Set when a request ends, successful or not. */
    val finishEvent = MutableLiveData<Boolean?>()

    /** Loads page [page] of the members of level [level] (0 = all). */
    fun loadRecords(level: Int, page: Int) {
        addDisposable(
            kingdomApi.value.memberList(level, page)
                .compose(RxUtils.rxSchedulerIoToMain())
                .doFinally(CallbackDispatcher(this, 21))
                .subscribe({ MemberRecordResultHandler(this, 0).invoke(it) }, { MemberRecordResultHandler(this, 1).invoke(it) })
        )
    }
}
