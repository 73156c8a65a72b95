/*
 * Declares Retrofit POST endpoints that fetch gift configurations and send gifts. Every list call
 * except giftListByTab declares a nullable list inside the wrapper, so callers must handle missing
 * data. Both sending calls take a typed PresentGiftReq and answer with RewardGiftResp, one under
 * present/gift and one under present/sack.
 */
package live.dimo.iDimo.api.service

import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.aRequest.PresentGiftReq
import live.dimo.iDimo.entity.gift.GiftConfigAppResp
import live.dimo.iDimo.entity.gift.RewardGiftResp
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Suppressing wildcards keeps the map bodies as Map<String, Object> for Retrofit.
 */
@kotlin.jvm.JvmSuppressWildcards
interface GiftService {

    // 所有礼物列表
    @Deprecated("")
    @POST("gift/config/list")
    fun giftList(@Body map: Map<String, Any>): Observable<BaseResponseWrapper<List<GiftConfigAppResp>?>>
    /**
     * 金币
     */
    @POST("gift/config/cm/list")
    fun giftCoinList(@Body map: Map<String, Any>): Observable<BaseResponseWrapper<List<GiftConfigAppResp>?>>


    /**
     * 礼物
     */
    @POST("gift/list")
    fun giftListByTab(@Body map: Map<String, Any>): Observable<BaseResponseWrapper<List<GiftConfigAppResp>>>

    /**
     * Deprecated with an empty message, so callers get a warning that names no replacement.
     */
    @Deprecated("")
    @POST("gift/listCountryGift")
    fun listCountryGift(@Body map: Map<String, Any>): Observable<BaseResponseWrapper<List<GiftConfigAppResp>?>>

    /**
     * 送礼
     */
    @POST("present/gift/reward")
    fun reward(@Body req: PresentGiftReq): Observable<BaseResponseWrapper<RewardGiftResp>>

    /**
     * 麻袋礼物列表
     */
    @Deprecated("")
    @POST("sack/gift/list")
    fun sackGiftList(@Body map: Map<String, Any>): Observable<BaseResponseWrapper<List<GiftConfigAppResp>?>>

    /**
     * 麻袋送礼
     */
    @POST("present/sack/reward")
    fun sackReward(@Body req: PresentGiftReq): Observable<BaseResponseWrapper<RewardGiftResp>>

    /**
     * 获取指定麻袋中的礼物
     */
    @POST("promotion/getSackPromotionGiftList")
    fun getSackPromotionGiftList(@Body map: Map<String, Any>): Observable<BaseResponseWrapper<List<GiftConfigAppResp>?>>
}
