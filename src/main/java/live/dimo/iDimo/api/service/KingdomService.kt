/*
 * Declares Retrofit POST endpoints for the kingdom paths: grade trees and totals in plain and v2
 * forms, binding, invitation config, ranking, the comm listing and receive call, configuration,
 * members, and a prize draw. The plain and v2 tree and total calls share UserKingdomReq as their
 * body. Their replies differ: total yields a bare Double, while totalV2 yields KingdomTotalResp,
 * so switching between them changes what callers parse. All other calls take map bodies whose keys
 * the callers choose.
 */
package live.dimo.iDimo.api.service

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
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Suppressing wildcards keeps the map bodies as Map<String, Object> for Retrofit; some parameters
 * repeat the annotation on Any.
 */
@kotlin.jvm.JvmSuppressWildcards
interface KingdomService {
    /**
     * 获取等级树 V2
     */
    @POST("kingdom/v2/tree")
    fun treeV2(@Body req: UserKingdomReq): Observable<BaseResponseWrapper<GradeParent>>

    /**
     * 获取等级树
     */
    @POST("kingdom/tree")
    fun tree(@Body req: UserKingdomReq): Observable<BaseResponseWrapper<GradeParent>>

    /**
     *获取用户的等级 V2
     */
    @POST("kingdom/v2/total")
    fun totalV2(@Body req: UserKingdomReq): Observable<BaseResponseWrapper<KingdomTotalResp>>

    /**
     * 获取用户的等级
     */
    @POST("kingdom/total")
    fun total(@Body req: UserKingdomReq): Observable<BaseResponseWrapper<Double>>

    /**
     * 绑定邀请码
     */
    @POST("kingdom/bind")
    fun bind(@Body map: Map<String, Any>): Observable<BaseResponseWrapper<Any>>

    /**
     * 公会基础信息汇总
     */
    @POST("kingdom/baseTotal")
    fun baseTotal(@Body body: Map<String, Any>): Observable<BaseResponseWrapper<KingdomTotalResp>>


    /**
     * 公会排行榜
     */
    @POST("kingdom/rank")
    fun rank(@Body body: Map<String, @kotlin.jvm.JvmSuppressWildcards Any>): Observable<BaseResponseWrapper<KingdomRankReq>>

    /**
     * 邀请配置
     */
    @POST("kingdom/invitation/config")
    fun invitationConfig(@Body body: Map<String, @kotlin.jvm.JvmSuppressWildcards Any>): Observable<BaseResponseWrapper<KdInvitationResp>>

    /**
     * 领取
     */
    @POST("kingdom/comm/receive")
    fun receive(@Body body: Map<String, @kotlin.jvm.JvmSuppressWildcards Any>): Observable<BaseResponseWrapper<Any>>

    /**
     * 推广列表
     */
    @POST("kingdom/comm")
    fun comm(@Body body: Map<String, Any>): Observable<BaseResponseWrapper<BasePageInfoList<KdGmPrize>>>

    /**
     *公会配置
     */
    @POST("kingdom/getConfig")
    fun getConfig(@Body map: Map<String, Any>): Observable<BaseResponseWrapper<KingdomConfigResp>>

    /**
     * The member list is paged like comm, returning a BasePageInfoList of KingMember.
     */
    @POST("kingdom/memberList")
    fun memberList(@Body body: Map<String, Any>): Observable<BaseResponseWrapper<BasePageInfoList<KingMember>>>

    /**
     * Prizes come back as a plain list with no paging wrapper.
     */
    @POST("kingdom/draw/prizeList")
    fun prizeList(@Body body: Map<String, Any>): Observable<BaseResponseWrapper<List<DrawPrizeVO>>>

    /**
     * A draw answers with a single DrawResp rather than a list.
     */
    @POST("kingdom/draw")
    fun draw(@Body body: Map<String, Any>): Observable<BaseResponseWrapper<DrawResp>>
}
