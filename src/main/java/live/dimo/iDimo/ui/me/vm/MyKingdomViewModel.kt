package live.dimo.iDimo.ui.me.vm

import androidx.lifecycle.MutableLiveData
import app.callback3.CallbackDispatcher
import com.jess.arms.vm.BaseViewModel
import dispatch.DispatchLambda
import live.dimo.iDimo.api.network.AdvApi
import live.dimo.iDimo.api.network.KingdomApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.kingdom.GradeParent
import live.dimo.iDimo.entity.kingdom.KingdomConfigResp
import live.dimo.iDimo.entity.kingdom.UserKingdomReq
import model.ValueTriple

/**
 * The kingdom: totals of the chosen tab and period (kingdom/v2/total), the member tree (kingdom/v2/tree), the
 * kingdom config with the invitation (kingdom/getConfig), binding by code (kingdom/bind) and the banner.
 */
class MyKingdomViewModel : BaseViewModel() {
    val netWorkApi by lazy { AdvApi() }
    private val kingdomApi by lazy { KingdomApi() }

    /** The banner (list of ListAdvResp). */
    @JvmField val kingdomInfo = lazy { MutableLiveData<Any?>() }
    @JvmField val operationSuccess = lazy { MutableLiveData<Boolean?>() }
    @JvmField val kingdomDetail = lazy { MutableLiveData<Any?>() }
    private val roomConfig = MutableLiveData<Any?>()
    /** Set when the banner request ends. */
    @JvmField val loadFinished = MutableLiveData<Any?>()

    /** Set (true / false) when a totals request ends: ends the pull-to-refresh. */
    val kingdomData = MutableLiveData<Boolean?>()
    /** The config to show the kingdom rules of (policy URL or inviter image). */
    val verifyCount = MutableLiveData<KingdomConfigResp?>()
    /** The totals of a tab, a ValueTriple(type, all profit, members, profit of the kind, new members). */
    val profitData = lazy { MutableLiveData<ValueTriple<*, *, *, *, *>?>() }
    val unReadCount: MutableLiveData<ValueTriple<*, *, *, *, *>?> get() = profitData.value
    val sumKingdomData: MutableLiveData<Any?> get() = kingdomInfo.value
    /** The kingdom config (invitation code, QR code, share link). */
    val kingdomConfig = lazy { MutableLiveData<KingdomConfigResp?>() }
    /** True after a code was bound. */
    val acceptResult = lazy { MutableLiveData<Boolean?>() }
    /** A page of the member tree of a tab. */
    val dataLiveData = MutableLiveData<GradeParent?>()
    /** Set when a tree page request ends. */
    val statusLiveData = MutableLiveData<Boolean?>()
    /** The children of an expanded member. */
    val gradeParentResult = MutableLiveData<GradeParent?>()

    fun kingdomApi(): KingdomApi = kingdomApi

    fun getRoomConfig(): MutableLiveData<Any?> = roomConfig

    fun getConfigLiveData(): MutableLiveData<KingdomConfigResp?> = kingdomConfig.value

    fun getGenInvitationQrCodeObservable(): MutableLiveData<KingdomConfigResp?> = kingdomConfig.value

    /** Loads the totals for [req] (tab type, period, which, currency). */
    fun setRequest(req: UserKingdomReq) {
        addDisposable(
            kingdomApi.totalV2(req).compose(RxUtils.rxSchedulerIoToMain())
                .doFinally { kingdomData.value = true }
                .subscribe({ DispatchLambda(17, req, this).invoke(it) }, kingdomApi.onError)
        )
    }

    fun requestKingdom(req: UserKingdomReq) = setRequest(req)

    /** Loads a page of the tree; with [UserKingdomReq.userCode] set, the children of that member (dataType 1). */
    fun fetchPage(req: UserKingdomReq, dataType: Int) {
        val request = req.copy()
        val observable = kingdomApi.tree(request).compose(RxUtils.rxSchedulerIoToMain())
        if (dataType == 0) {
            addDisposable(
                observable.doFinally { statusLiveData.value = true }
                    .subscribe({
                        if (it.success) dataLiveData.value = it.data else showToast(it.errorMessage)
                    }, kingdomApi.onError)
            )
        } else {
            addDisposable(
                observable.subscribe({ CallbackDispatcher(request.userCode, 6, request, this).invoke(it) }, kingdomApi.onError)
            )
        }
    }

    fun loadKingdomConfig() {
        addDisposable(
            kingdomApi.getConfig().compose(RxUtils.rxSchedulerIoToMain())
                .subscribe({
                    if (it.success) kingdomConfig.value.value = it.data else showToast(it.errorMessage)
                }, kingdomApi.onError)
        )
    }

    /** Shows the kingdom rules: loads the config and hands it to [verifyCount]. */
    fun jumpKingMemberRank() {
        addDisposable(
            kingdomApi.getConfig().compose(RxUtils.rxSchedulerIoToMain())
                .subscribe({
                    if (it.success) {
                        kingdomConfig.value.value = it.data
                        verifyCount.value = it.data
                    } else showToast(it.errorMessage)
                }, kingdomApi.onError)
        )
    }
}
