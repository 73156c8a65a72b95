/*
 * Backs the kingdom invitation page. Each piece of page state is a lazy built through
 * InvitationLazyFactory with its own index and read through a casting getter, so nothing is
 * created until first use. loadInvitation is the only request path: it checks the requesting flag,
 * calls comm on the kingdom API and posts the response into liveData, which pageDataLazy also
 * exposes.
 */
package live.dimo.iDimo.ui.kd.vm

import app.callback.DelegatingConsumer
import dispatch.InvitationConsumer
import dispatch.InvitationLazyFactory
import com.jess.arms.vm.BaseViewModel
import livedata.ObservableLiveData
import androidx.lifecycle.MutableLiveData
import live.dimo.iDimo.entity.kingdom.KdInvitationResp
import live.dimo.iDimo.entity.kingdom.KingdomConfigResp
import java.util.concurrent.atomic.AtomicBoolean
import live.dimo.iDimo.api.network.KingdomApi
import live.dimo.iDimo.app.utils.RxUtils

//王国邀请页面
class KdInvitationViewModel : BaseViewModel() {
    /**
     * The getters below cast these values, so the factory for index 0 must give a KingdomApi,
     * index 1 an ObservableLiveData and index 7 an AtomicBoolean, or the first read throws a
     * ClassCastException.
     */
    val kingdomApiLazy = lazy(InvitationLazyFactory(0))
    val liveData = ObservableLiveData<Any>()
    val observableLazy = lazy(InvitationLazyFactory(1))
    val incomeDataLazy = lazy(InvitationLazyFactory(2))
    val memberDataLazy = lazy(InvitationLazyFactory(3))
    val rewardDataLazy = lazy(InvitationLazyFactory(4))
    val rankDataLazy = lazy(InvitationLazyFactory(5))
    val tabDataLazy = lazy(InvitationLazyFactory(6))
    val requestingLazy = lazy(InvitationLazyFactory(7))
    val ruleDataLazy = lazy(InvitationLazyFactory(8))
    val shareDataLazy = lazy(InvitationLazyFactory(9))
    /** The GM prize, set once the kingdom config check succeeds (DispatchLambda kind 0). */
    val gmPrizeData = lazy(InvitationLazyFactory(10))

    /** The invitation config (kingdom/invitation/config). */
    val invitationData = MutableLiveData<KdInvitationResp?>()
    private val configLiveData = MutableLiveData<KingdomConfigResp?>()
    /** The pages of rewards: the same data as [liveData]. */
    val pageDataLazy: Lazy<ObservableLiveData<Any>> = lazyOf(liveData)

    /** The kingdom config (code, QR code, share link). */
    fun getConfigLiveData(): MutableLiveData<KingdomConfigResp?> = configLiveData

    fun getRepository(): KingdomApi = kingdomApi

    /** Loads the page [page] of rewards. */
    fun loadPage(page: Int) = loadInvitation(page)

    val observable: ObservableLiveData<*>
        get() = observableLazy.value as ObservableLiveData<*>
    val kingdomApi: KingdomApi
        get() = kingdomApiLazy.value as KingdomApi
    private val requesting: AtomicBoolean
        get() = requestingLazy.value as AtomicBoolean


    /**
     * The page number passed to loadPage arrives here as datetime and goes to comm unchanged. A
     * call made while a request is still pending is dropped, not queued.
     */
    fun loadInvitation(datetime: Int) {
        if (requesting.get()) {
            return
        }
        requesting.set(true)
        // doFinally clears the flag on success, on error and on disposal, so a failed request does
        // not block later loads.
        kingdomApi.comm(datetime)
            .compose(RxUtils.rxSchedulerIoToMain())
            .doFinally { requesting.set(false) }
            .subscribe({
                liveData.setValue(it)
            }, DelegatingConsumer(InvitationConsumer(this, 3), 4)).run {
                addDisposable(this)
            }
    }
}
