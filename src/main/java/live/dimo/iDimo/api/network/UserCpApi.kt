/*
 * Wraps the couple-pairing endpoints (accept, invite, reject, unbind, the current target and the
 * rank) as RxJava Observables, each a direct call on UserCpService with no post-processing.
 */
package live.dimo.iDimo.api.network

import com.jess.arms.integration.RepositoryManager
import live.dimo.iDimo.api.BaseRequestApi
import live.dimo.iDimo.api.service.UserCpService
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.cp.CpRankResp
import live.dimo.iDimo.entity.cp.CpTargetVO
import io.reactivex.Observable

class UserCpApi : BaseRequestApi() {

    fun accept(userCode: Int): Observable<BaseResponseWrapper<Any>> {
        // The actions on another user (accept, invite, reject and unbind) each send a single
        // userCode key.
        val params = hashMapOf<String, Any>("userCode" to userCode)
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(UserCpService::class.java).accept(params)
    }

    fun invite(userCode: Int): Observable<BaseResponseWrapper<Any>> {
        val params = hashMapOf<String, Any>("userCode" to userCode)
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(UserCpService::class.java).invite(params)
    }

    fun target(): Observable<BaseResponseWrapper<CpTargetVO>> {
        // target and rank send an empty map, since the service method still takes params.
        val params = HashMap<String, Any>()
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(UserCpService::class.java).target(params)
    }

    fun reject(userCode: Int): Observable<BaseResponseWrapper<Any>> {
        val params = hashMapOf<String, Any>("userCode" to userCode)
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(UserCpService::class.java).reject(params)
    }

    fun rank(): Observable<BaseResponseWrapper<CpRankResp>> {
        val params = HashMap<String, Any>()
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(UserCpService::class.java).rank(params)
    }

    fun unbind(userCode: Int): Observable<BaseResponseWrapper<Any>> {
        val params = hashMapOf<String, Any>("userCode" to userCode)
        // The service Observable is returned as is, so the caller handles success and failure of
        // the unbind.
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(UserCpService::class.java).unbind(params)
    }
}
