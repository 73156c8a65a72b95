/*
 * Retrofit calls for CP pairing: reading a user's CP rank and target info, and inviting,
 * accepting, rejecting and unbinding. Only rank and target return typed data; the four action
 * calls return an untyped Any payload. Every method takes a nullable map body, but Retrofit fails
 * on a null body, so pass an empty map instead.
 */
package live.dimo.iDimo.api.service

import kotlin.jvm.JvmSuppressWildcards
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.cp.CpRankResp
import live.dimo.iDimo.entity.cp.CpTargetVO
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Suppresses JVM wildcards so each map body reaches Retrofit as Map<String, Object>.
 */
@JvmSuppressWildcards
interface UserCpService {
    /**
     * 查询某用户的CP榜
     */
    @POST("cp/rank")
    fun rank(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<CpRankResp>>

    /**
     * 接受申请
     */
    @POST("cp/accept")
    fun accept(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<Any>>

    /**
     * 拒绝申请
     */
    @POST("cp/reject")
    fun reject(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<Any>>

    /**
     * 解绑
     */
    @POST("cp/unbind")
    fun unbind(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<Any>>

    /**
     * 发起结为CP
     */
    @POST("cp/invite")
    fun invite(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<Any>>

    /**
     *  查询用户CP信息
     */
    @POST("cp/target")
    fun target(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<CpTargetVO>>
}
