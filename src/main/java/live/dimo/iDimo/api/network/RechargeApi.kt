package live.dimo.iDimo.api.network

import cc.j_2
import live.dimo.iDimo.api.BaseRequestApi
import live.dimo.iDimo.api.service.RechargeService
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.recharge.CreateOrderReq
import live.dimo.iDimo.entity.recharge.CreateOrderResp
import live.dimo.iDimo.entity.recharge.PaidInAppReq
import live.dimo.iDimo.entity.recharge.PayChannelAggregate
import me.p_2

class RechargeApi : BaseRequestApi() {

    fun createOrder(params: CreateOrderReq): p_2<BaseResponseWrapper<CreateOrderResp>> {
        return (mRepositoryManager as j_2).a(RechargeService::class.java).createOrder(params)
    }


    fun getPayChannel(country: String?): p_2<BaseResponseWrapper<PayChannelAggregate>> {
        // A null or empty country sends no country key at all, rather than an empty value.
        val map = if (country.isNullOrEmpty()) {
            hashMapOf<String, Any>()

        } else {
            hashMapOf<String, Any>("country" to country)
        }
        return (mRepositoryManager as j_2).a(RechargeService::class.java).getPayChannel(map)
    }

    /**
     * verify and paid take the same PaidInAppReq and return untyped data, so the caller picks the
     * endpoint.
     */
    fun verify(params: PaidInAppReq): p_2<BaseResponseWrapper<Any>> {
        return (mRepositoryManager as j_2).a(RechargeService::class.java).verify(params)
    }

    fun paid(params: PaidInAppReq): p_2<BaseResponseWrapper<Any>> {
        return (mRepositoryManager as j_2).a(RechargeService::class.java).paid(params)
    }
}
