/*
 * Retrofit calls for a room's lucky bag: sending one with a typed LuckyBagSendReq, grabbing one
 * for a KdGmPrize result, and reading the bag config and a list of bag details. All four return
 * cold Observables that issue a fresh request on each subscription.
 */
package live.dimo.iDimo.api.service

import kotlin.jvm.JvmSuppressWildcards
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.chatroom.LuckyBagConfig
import live.dimo.iDimo.entity.chatroom.LuckyBagSendReq
import live.dimo.iDimo.entity.chatroom.RoomLuckyBagInfo
import live.dimo.iDimo.entity.kingdom.KdGmPrize
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Suppresses JVM wildcards so Retrofit sees Map<String, Object> for the map bodies.
 */
@JvmSuppressWildcards
interface LuckyBag {

    /**
     * 房间拼手气红包发送
     */
    @POST("room/luckyBag/send")
    fun send(@Body param: LuckyBagSendReq): Observable<BaseResponseWrapper<Any>>


    /**
     * 抢房间拼手气红包
     */
    @POST("room/luckyBag/grab")
    fun grab(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<KdGmPrize>>

    /**
     * 获取房间拼手气红包配置
     */
    @POST("room/luckyBag/getConfig")
    fun getConfig(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<LuckyBagConfig>>


    /**
     * 获取房间拼手气红包详情
     */
    @POST("room/luckyBag/getInfo")
    fun getInfo(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<List<RoomLuckyBagInfo>>>

}
