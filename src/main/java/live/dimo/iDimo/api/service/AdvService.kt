/*
 * Declares one Retrofit POST endpoint that sends a free-form map body and reads the reply as a
 * wrapped list of ListAdvResp.
 */
package live.dimo.iDimo.api.service

import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.home.ListAdvResp
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

@kotlin.jvm.JvmSuppressWildcards
interface AdvService {
    /**
     * 广告列表
     */
    @POST("adv/adv/listByPosn")
    fun listByPosn(@Body map: Map<String, Any>): Observable<BaseResponseWrapper<List<ListAdvResp>>>
}
