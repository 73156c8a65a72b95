package live.dimo.iDimo.api.service

import kotlin.jvm.JvmSuppressWildcards
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.rich.LevelGiftVO
import live.dimo.iDimo.entity.rich.LevelRichVO
import live.dimo.iDimo.entity.rich.RichPower
import live.dimo.iDimo.entity.rich.RichTask
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

//富贵魅力等级任务
@JvmSuppressWildcards
interface RichCharmGiftTaskService {
    /**
     * 查询用户富贵等级
     */
    @POST("level/myRich")
    fun myRich(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<LevelRichVO>>


    /**
     * 查询用户富贵等级任务
     */
    @POST("level/rich/task")
    fun task(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<RichTask>>


    /**
     * 富贵等级权益列表
     */
    @POST("level/rich/benefits")
    fun benefits(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<List<RichPower>>>


    /**
     * 查询用户礼物等级
     */
    @POST("level/myGift")
    fun myGift(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<LevelGiftVO>>


    /**
     * 查询用户魅力等级
     */
    @POST("level/myCharm")
    fun myCharm(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<LevelRichVO>>


    /**
     * 查询用户VIP
     */
    @POST("level/myVip")
    fun myVip(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<LevelGiftVO>>


    /**
     * VIP等级权益列表
     */
    @POST("level/vip/benefits")
    fun vipBenefits(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<List<RichPower>>>
}
