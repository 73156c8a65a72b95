/*
 * Makes in-app recharge calls through RechargeService: it creates an order, lists pay channels for
 * a country, and reports a purchase through verify and paid. verify and paid both take a
 * PaidInAppReq. No method maps or stores the response.
 */
package live.dimo.iDimo.api.network

import live.dimo.iDimo.api.BaseRequestApi
import live.dimo.iDimo.api.service.RechargeService
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.recharge.CreateOrderReq
import live.dimo.iDimo.entity.recharge.CreateOrderResp
import live.dimo.iDimo.entity.recharge.PaidInAppReq
import live.dimo.iDimo.entity.recharge.PayChannelAggregate
import io.reactivex.Observable

class RechargeApi : BaseRequestApi() {

    fun createOrder(params: CreateOrderReq): Observable<BaseResponseWrapper<CreateOrderResp>> {
        return mRepositoryManager.obtainRetrofitService(RechargeService::class.java).createOrder(params)
    }


    fun getPayChannel(country: String?): Observable<BaseResponseWrapper<PayChannelAggregate>> {
        // A null or empty country sends an empty map instead of a blank "country" key. For
        // example, "" gives {}, while "US" gives {country=US}.
        val map = if (country.isNullOrEmpty()) {
            hashMapOf<String, Any>()

        } else {
            // After the isNullOrEmpty check, country is smart-cast to a non-null String, so it
            // fits the Any value type.
            hashMapOf<String, Any>("country" to country)
        }
        return mRepositoryManager.obtainRetrofitService(RechargeService::class.java).getPayChannel(map)
    }

    /**
     * verify and paid send the same kind of request object to different endpoints, and neither
     * reads the data in the reply.
     */
    fun verify(params: PaidInAppReq): Observable<BaseResponseWrapper<Any>> {
        return mRepositoryManager.obtainRetrofitService(RechargeService::class.java).verify(params)
    }

    fun paid(params: PaidInAppReq): Observable<BaseResponseWrapper<Any>> {
        return mRepositoryManager.obtainRetrofitService(RechargeService::class.java).paid(params)
    }
}
