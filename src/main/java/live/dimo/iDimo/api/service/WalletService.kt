/*
 * Declares the Retrofit endpoints for wallet and bill data, covering record pages, the coin total,
 * bill categories, user assets, and diamond exchange and gifting. The four record queries all take
 * RecordReq, so one filter object can be passed to both billCmList and cmTotal, whose payload is a
 * single Double rather than a page.
 */
package live.dimo.iDimo.api.service

import kotlin.jvm.JvmSuppressWildcards

import live.dimo.iDimo.entity.BasePageInfoList
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.aRequest.ExchangeReq
import live.dimo.iDimo.entity.my.KVMap
import live.dimo.iDimo.entity.my.RecordReq
import live.dimo.iDimo.entity.my.UserDiamondListResp
import live.dimo.iDimo.entity.user.AppUserAssert

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * listHistory carries Kotlin's Deprecated annotation, whose default level only raises compiler
 * warnings at call sites; Retrofit ignores it and still builds the method. Map-bodied calls are
 * unchecked at compile time, while RecordReq and ExchangeReq fix the body's shape.
 */
@JvmSuppressWildcards
interface WalletService {
    /*BILL记录中 金币记录*/
    @POST("bill/cm/list")
    fun billCmList(@Body params: RecordReq): Observable<BaseResponseWrapper<BasePageInfoList<UserDiamondListResp>>>

    /*BILL记录中  金币种类*/
    @POST("bill/category/list")
    fun categoryList(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponseWrapper<List<KVMap>>>

    /*BILL金币总值*/
    @POST("bill/cm/total")
    fun cmTotal(@Body req: RecordReq): Observable<BaseResponseWrapper<Double>>

    /*(User)兑换钻石*/
    @POST("user/recharge/exchangeDiamond")
    fun exchangeDiamond(@Body req: ExchangeReq): Observable<BaseResponseWrapper<Any>>

    /*获取用户信息资产*/
    @POST("user/getAssert")
    fun getAssert(@Body params: Map<String, @JvmSuppressWildcards Any>):Observable<BaseResponseWrapper<AppUserAssert>>

    /*Kingdom Tasks 中Earnings Lock*/
    @POST("bill/kingdom/list")
    fun kingdomList(@Body req:RecordReq): Observable<BaseResponseWrapper<BasePageInfoList<UserDiamondListResp>>>

    /*即将废弃*/
    @Deprecated("frd ask sep for")
    @POST("bill/list")
    fun listHistory(@Body body: Map<String, @JvmSuppressWildcards Any>):
            Observable<BaseResponseWrapper<BasePageInfoList<UserDiamondListResp>>>

    /*(RecBox)赠送钻石*/
    @POST("user/recharge/sendDiamond")
    fun sendDiamond(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponseWrapper<Any>>

    /*BILL界面钱包记录*/
    @POST("bill/wallet/list")
    fun walletList(@Body req:RecordReq): Observable<BaseResponseWrapper<BasePageInfoList<UserDiamondListResp>>>
}
