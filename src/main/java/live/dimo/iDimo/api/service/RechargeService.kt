/*
 * Retrofit calls for topping up: loading pay channels, creating an order, submitting a payment and
 * verifying it. paid and verify post the same PaidInAppReq body to different paths, and both leave
 * the payload untyped as Any.
 */
package live.dimo.iDimo.api.service

import kotlin.jvm.JvmSuppressWildcards
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.recharge.CreateOrderReq
import live.dimo.iDimo.entity.recharge.CreateOrderResp
import live.dimo.iDimo.entity.recharge.PaidInAppReq
import live.dimo.iDimo.entity.recharge.PayChannelAggregate
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Wildcard suppression keeps getPayChannel's map body a plain Map<String, Object> in the Java
 * signature.
 */
@JvmSuppressWildcards
interface RechargeService {

    /**
     * 充值中心
     */
    @POST("user/recharge/v2/getPayChannel")
    fun getPayChannel(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<PayChannelAggregate>>

    /**
     * 用户充值支付订单提交
     */
    @POST("user/recharge/paid")
    fun paid(@Body param: PaidInAppReq): Observable<BaseResponseWrapper<Any>>

    /**
     * create 创建充值订单
     */
    @POST("user/recharge/createOrder")
    fun createOrder(@Body param: CreateOrderReq): Observable<BaseResponseWrapper<CreateOrderResp>>

    /**
     * 充值订单校验
     */
    @POST("user/recharge/verify")
    fun verify(@Body param: PaidInAppReq): Observable<BaseResponseWrapper<Any>>

}
