/*
 * Retrofit calls for reporting a user. listTypes fetches the ComplainType list, and submit posts a
 * typed ComplainSubmitReq and returns an untyped payload.
 */
package live.dimo.iDimo.api.service

import kotlin.jvm.JvmSuppressWildcards
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.aRequest.ComplainSubmitReq
import live.dimo.iDimo.entity.home.ComplainType
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 用户举报相关
 */
@JvmSuppressWildcards
interface ReportService {

    /**
     * The map body is non-null here, so Kotlin callers cannot pass null.
     */
    @POST("complain/listTypes")
    fun listTypes(@Body param: Map<String, Any?>): Observable<BaseResponseWrapper<List<ComplainType>>>

    @POST("complain/submit")
    fun submit(@Body param: ComplainSubmitReq): Observable<BaseResponseWrapper<Any>>

}
