/*
 * Wraps the wallet endpoints of WalletService in Rx calls, obtaining the service from the
 * repository manager on each call and returning the Observable unsubscribed. getAssert is the only
 * call with side effects. Its result passes through syncAssertState, which writes the fetched
 * assets into UserDataCenter. While in a room it may also post a change event and refresh the own
 * seat, and it copies changed levels into the cached user info. Callers reach one shared instance
 * through getInstance.
 */
package live.dimo.iDimo.api.network

import com.jess.arms.integration.RepositoryManager
import json.JsonUtils
import io.reactivex.Observable
import live.dimo.iDimo.api.BaseRequestApi
import live.dimo.iDimo.api.service.WalletService
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.common.createPageMap
import live.dimo.iDimo.entity.BasePageInfoList
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.aRequest.ExchangeReq
import live.dimo.iDimo.entity.home.EventWallet
import live.dimo.iDimo.entity.my.RecordReq
import live.dimo.iDimo.entity.my.UserDiamondListResp
import live.dimo.iDimo.entity.user.AppUserAssert
import org.simple.eventbus.EventBus

class WalletApi : BaseRequestApi() {

    /**
     * checkParams runs synchronously when this is called, before the service is looked up, so
     * anything it throws comes out of this call rather than through the Observable.
     */
    fun cmTotal(params: RecordReq): Observable<BaseResponseWrapper<Double>> {
        params.checkParams()
        return (mRepositoryManager as RepositoryManager).obtainService(WalletService::class.java).cmTotal(params)
    }

    @Deprecated("")
    fun listHistory(page: Int, size: Int? = null): Observable<BaseResponseWrapper<BasePageInfoList<UserDiamondListResp>>> {
        return (mRepositoryManager as RepositoryManager).obtainService(WalletService::class.java).listHistory(
            createPageMap(page, size)
        )
    }

    /**
     * The body is a map with the keys diamond and userCode; the return type is inferred from
     * WalletService.sendDiamond.
     */
    fun sendDiamond(diamond: Long, userCode: Int) = (mRepositoryManager as RepositoryManager).obtainService(WalletService::class.java).sendDiamond(
        hashMapOf(
            "diamond" to diamond,
            "userCode" to userCode
        )
    )

    /**
     * The body is an empty map. Because the sync runs inside map, the shared user state is updated
     * before any subscriber receives the wrapper.
     */
    fun getAssert(): Observable<BaseResponseWrapper<AppUserAssert>> {
        return (mRepositoryManager as RepositoryManager).obtainService(WalletService::class.java).getAssert(hashMapOf())
            .map(::syncAssertState)
    }

    //提交兑换申请
    fun exchangeDiamond(exchangeReq: ExchangeReq): Observable<BaseResponseWrapper<Any>> {
        return (mRepositoryManager as RepositoryManager).obtainService(WalletService::class.java).exchangeDiamond(exchangeReq)
    }

    fun walletList(params: RecordReq): Observable<BaseResponseWrapper<BasePageInfoList<UserDiamondListResp>>> {
        params.checkParams()
        return (mRepositoryManager as RepositoryManager).obtainService(WalletService::class.java).walletList(params)
    }

    fun kingdomList(params: RecordReq): Observable<BaseResponseWrapper<BasePageInfoList<UserDiamondListResp>>> {
        params.checkParams()
        return (mRepositoryManager as RepositoryManager).obtainService(WalletService::class.java).kingdomList(params)
    }

    fun billCmList(params: RecordReq): Observable<BaseResponseWrapper<BasePageInfoList<UserDiamondListResp>>> {
        params.checkParams()
        return (mRepositoryManager as RepositoryManager).obtainService(WalletService::class.java).billCmList(params)
    }

    fun categoryList( type: Int) = (mRepositoryManager as RepositoryManager).obtainService(WalletService::class.java).categoryList(hashMapOf("type" to type))

    companion object {
        /** The own assets are cached; in a room a change is posted and the own seat refreshed. */
        @JvmStatic
        fun syncAssertState(wrapper: BaseResponseWrapper<AppUserAssert>): BaseResponseWrapper<AppUserAssert> {
            val userDataCenter = UserDataCenter
            // Old and new values are compared only inside a room; outside one, the cache is simply
            // overwritten, with no event or seat refresh.
            if (userDataCenter.onRoom) {
                // A null counts as a value: no cached assets against a fetched diamond of 100 is a
                // diamond change, while null on both sides is not.
                val diamondChange =
                    (userDataCenter.myAssert?.diamond != wrapper.data?.diamond)
                val expChange = (userDataCenter.myAssert?.exp != wrapper.data?.exp)
                // -1: nothing changed, 0: both changed, 1: diamond only, 2: exp only
                val change = if (!diamondChange && !expChange) -1
                    else if (diamondChange && expChange) 0
                    else if (diamondChange) 1
                    else 2
                // Example: cached diamond 100 and exp 5 against fetched diamond 120 and exp 5
                // gives change 1 and one event; equal values give -1 and no event.
                if (change != -1) {
                    val postName = "onAssertChange"
                    val assertNotify = mapOf(
                        "type" to "userInfoChanged",
                        "userCode" to (userDataCenter.appUserInfo?.userCode ?: 0).toString()
                    )
                    val event = EventWallet(null, JsonUtils.toJson(assertNotify), change)
                    // The event goes out under the tag onAssertChange, so only subscribers
                    // registered with that tag receive it.
                    EventBus.getDefault().post(event, postName)
                }
                // This is true only when the cached and fetched dressups are both non-null and
                // equal, and only that case skips the seat refresh. The refresh runs after the
                // cache holds the new assets.
                val labelChange = userDataCenter.myAssert?.dressups?.let { oldLabels ->
                    val res = wrapper.data?.dressups
                    res != null && oldLabels == res
                } ?: false
                userDataCenter.myAssert = wrapper.data
                if (!labelChange) {
                    ChatRoomCenter.instance.updateMySeatStatus()
                }
            } else {
                userDataCenter.myAssert = wrapper.data
            }
            wrapper.data?.apply {
                // The elvis operator binds tighter than !=, so each fetched level is compared with
                // the cached one, or with 0 when no user info is cached.
                val userInfoTypeChange = charmLevel != userDataCenter.appUserInfo?.charmLevel ?: 0
                        || richLevel != userDataCenter.appUserInfo?.richLevel ?: 0
                        || vipLevel != userDataCenter.appUserInfo?.vipLevel ?: 0
                if (userInfoTypeChange) {
                    userDataCenter.appUserInfo?.charmLevel = charmLevel
                    userDataCenter.appUserInfo?.richLevel = richLevel
                    userDataCenter.appUserInfo?.vipLevel = vipLevel
                    // This is called once per sync if any level differs. With appUserInfo null,
                    // the assignments do nothing but the call still happens.
                    userDataCenter.updateUserInfo()
                }
            }
            return wrapper
        }

        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from creating two instances.
        fun getInstance(): WalletApi {
            if (api == null) {
                synchronized(this) {
                    if (api == null) {
                        api = WalletApi()
                    }
                }
            }
            return api!!
        }

        @Volatile
        private var api: WalletApi? = null
    }
}
