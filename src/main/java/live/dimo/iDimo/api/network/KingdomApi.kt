/*
 * Wraps the kingdom endpoints of KingdomService as RxJava Observables, building each request's
 * parameter map and otherwise passing replies through untouched. The only shared state is the
 * kingdom config cached in UserDataCenter.kdConfig. getConfig fills that cache from the network
 * and serves it locally afterwards, and a successful bind clears it so the next getConfig fetches
 * again. Every call gets the service by casting mRepositoryManager to RepositoryManager.
 */
package live.dimo.iDimo.api.network

import com.jess.arms.integration.RepositoryManager

import live.dimo.iDimo.api.BaseRequestApi
import live.dimo.iDimo.api.service.KingdomService
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.common.createPageMap
import live.dimo.iDimo.entity.BasePageInfoList
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.kingdom.GradeParent
import live.dimo.iDimo.entity.kingdom.KdGmPrize
import live.dimo.iDimo.entity.kingdom.KdInvitationResp
import live.dimo.iDimo.entity.kingdom.KingMember
import live.dimo.iDimo.entity.kingdom.KingdomConfigResp
import live.dimo.iDimo.entity.kingdom.KingdomRankReq
import live.dimo.iDimo.entity.kingdom.KingdomTotalResp
import live.dimo.iDimo.entity.kingdom.UserKingdomReq
import live.dimo.iDimo.entity.prize.DrawPrizeVO
import live.dimo.iDimo.entity.prize.DrawResp

import io.reactivex.ObservableEmitter
import io.reactivex.Observable

import ok.PrefsManager

class KingdomApi : BaseRequestApi() {

    fun getConfig(): Observable<BaseResponseWrapper<KingdomConfigResp>> {
        // Serve the cached config without a network call
        if (UserDataCenter.kdConfig != null) {
            // The cache is checked when getConfig is called, but emitCachedConfig reads kdConfig
            // only on subscription. The result emits one success wrapper and completes, so
            // subscribers see the same shape as a network reply.
            return Observable.create { emitCachedConfig(it) }
        }
        val params = HashMap<String, Any>()
        // On a cache miss an empty map is sent, and the reply passes through storeConfigResult,
        // which caches its data for later calls.
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(KingdomService::class.java).getConfig(params)
            .map(::storeConfigResult)
    }

    fun bind(userCode: Int): Observable<BaseResponseWrapper<Any>> {
        val parmas = HashMap<String, Any>()
        parmas["userCode"] = userCode
        // clearConfigOnSuccess drops the cached config only when resp.success is true; after a
        // failed bind the old config stays cached.
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(KingdomService::class.java).bind(parmas)
            .map(::clearConfigOnSuccess)
    }

    fun receive(userCode: Int): Observable<BaseResponseWrapper<Any>> {
        val parmas = HashMap<String, Any>()
        parmas["userCode"] = userCode
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(KingdomService::class.java).receive(parmas)
    }

    fun tree(params: UserKingdomReq): Observable<BaseResponseWrapper<GradeParent>> {
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(KingdomService::class.java).treeV2(params)
    }

    fun total(params: UserKingdomReq): Observable<BaseResponseWrapper<Double>> {
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(KingdomService::class.java).total(params)
    }

    fun totalV2(params: UserKingdomReq): Observable<BaseResponseWrapper<KingdomTotalResp>> {
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(KingdomService::class.java).totalV2(params)
    }

    fun rank(type: Int): Observable<BaseResponseWrapper<KingdomRankReq>> {
        val params = HashMap<String, Any>()
        // Only type 1 maps to ECONOMY; any other value, such as 0 or 2, requests POPULATION.
        // rangeType is always sent as 1.
        params["type"] = if(type == 1) "ECONOMY" else "POPULATION"
        params["rangeType"] = 1
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(KingdomService::class.java).rank(params)
    }

    fun baseTotal(): Observable<BaseResponseWrapper<KingdomTotalResp>> {
        val params = HashMap<String, Any>()
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(KingdomService::class.java).baseTotal(params)
    }

    fun comm(page:Int, size: Int? = null): Observable<BaseResponseWrapper<BasePageInfoList<KdGmPrize>>> {
        // A null size is handed to createPageMap as is.
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(KingdomService::class.java).comm(createPageMap(page, size))
    }

    fun memberList(level: Int = 0, page:Int, size: Int? = null): Observable<BaseResponseWrapper<BasePageInfoList<KingMember>>> {
        val params = createPageMap(page, size)
        // level is added to the map that createPageMap returns, so it is sent alongside the paging
        // keys; 0 is sent when callers omit it.
        params["level"] = level
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(KingdomService::class.java).memberList(params)
    }

    fun invitationConfig(): Observable<BaseResponseWrapper<KdInvitationResp>> {
        val params = HashMap<String, Any>()
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(KingdomService::class.java).invitationConfig(params)
    }

    fun draw(drawCount: Int): Observable<BaseResponseWrapper<DrawResp>> {
        val params = HashMap<String, Any>()
        params["drawCount"] = drawCount
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(KingdomService::class.java).draw((params))
    }

    fun prizeList(): Observable<BaseResponseWrapper<List<DrawPrizeVO>>> {
        val params = HashMap<String, Any>()
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(KingdomService::class.java).prizeList(params)
    }

    companion object {
        private fun emitCachedConfig(emitter: ObservableEmitter<BaseResponseWrapper<KingdomConfigResp>>) {
            // No server reply exists here, so the wrapper is marked successful by hand, and its
            // data is whatever kdConfig holds at subscription.
            val wrapper = BaseResponseWrapper<KingdomConfigResp>().also {
                it.success = true
                it.data = UserDataCenter.kdConfig
            }
            emitter.onNext(wrapper)
            emitter.onComplete()
        }

        /** A successful bind invalidates the cached config. */
        fun <T> clearConfigOnSuccess(resp: BaseResponseWrapper<T>): BaseResponseWrapper<T> {
            if (resp.success) {
                UserDataCenter.kdConfig = null
            }
            return resp
        }

        /**
         * A reply whose data is null leaves both the cache and the preference untouched, but the
         * reply itself is still returned.
         */
        fun storeConfigResult(resp: BaseResponseWrapper<KingdomConfigResp>): BaseResponseWrapper<KingdomConfigResp> {
            resp.data?.let { config ->
                UserDataCenter.kdConfig = config
                // A null kingdom counts as false, so code_king is true only when the config says
                // kingdom == true; apply writes the preference asynchronously.
                PrefsManager.getInstance().prefs.edit().putBoolean("code_king", config.kingdom == true).apply()
            }
            return resp
        }
    }

}
