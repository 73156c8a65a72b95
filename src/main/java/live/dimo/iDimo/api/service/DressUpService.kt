/*
 * Declares Retrofit POST endpoints for DressUpVO items: a paged store listing, an unpaged
 * myDressup list, and purchase and wear calls whose replies carry an untyped payload. Each call
 * takes a map body whose keys the callers choose.
 */
package live.dimo.iDimo.api.service

import live.dimo.iDimo.entity.BasePageInfoList
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.dress.DressUpVO
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Suppressing wildcards keeps the map bodies as Map<String, Object> for Retrofit.
 */
@kotlin.jvm.JvmSuppressWildcards
interface DressUpService {

    /**
     * 商店列表
     */
    @POST("dressup/store")
    fun store(@Body body: Map<String, Any>): Observable<BaseResponseWrapper<BasePageInfoList<DressUpVO>>>

    /**
     * 我的装扮
     */
    @POST("dressup/myDressup")
    fun myDressup(@Body body: Map<String, Any>): Observable<BaseResponseWrapper<List<DressUpVO>>>

    /**
     * 购买
     */
    @POST("dressup/purchase")
    fun purchase(@Body body: Map<String, Any>): Observable<BaseResponseWrapper<Any>>

    /**
      * 佩戴取消佩戴
     */

    @POST("dressup/wear")
    fun wear(@Body body: Map<String, Any>): Observable<BaseResponseWrapper<Any>>
}
