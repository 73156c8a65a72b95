/*
 * Retrofit sign-in and session calls: token refresh and token exchange, Google and Facebook
 * sign-in, and phone sign-in with or without a password. The two token calls return a single-use
 * Call that the caller runs with execute() or enqueue(). The other calls return cold Observables,
 * which send the request only when subscribed.
 */
package live.dimo.iDimo.api.service

import kotlin.jvm.JvmSuppressWildcards
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.user.AppUserInfo
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Keeps Kotlin from writing wildcards such as Map<String, ? extends Object> into the JVM
 * signatures, so Retrofit resolves plain body and header types.
 */
@JvmSuppressWildcards
interface LoginService {

    /**
     * Each header entry is sent as its toString value. Retrofit fails to build the request if any
     * value in the map is null, even though the type allows Any?.
     */
    @POST("user/refreshToken")
    fun refreshToken(@HeaderMap headers: Map<String, Any?>, @Body param: Map<String, Any?>):  Call<BaseResponseWrapper<Any>>

    @POST("user/exchangeToken")
    fun exchangeToken(@HeaderMap headers: Map<String, Any?>, @Body param: Map<String, Any?>?): Call<BaseResponseWrapper<AppUserInfo>>

    @POST("google/getState")
    fun getGoogleState(@Body map: Map<String, Any?>): Observable<BaseResponseWrapper<String>>

    @POST("google/login")
    fun googleLogin(@Body map: Map<String, Any?>): Observable<BaseResponseWrapper<AppUserInfo>>

    @POST("facebook/getState")
    fun getFacebookState(@Body map: Map<String, Any?>): Observable<BaseResponseWrapper<String>>

    @POST("facebook/login")
    fun facebookLogin(@Body map: Map<String, Any?>): Observable<BaseResponseWrapper<AppUserInfo>>

    @POST("user/login/mobile")
    fun mobilePhone(@Body map: Map<String, Any?>): Observable<BaseResponseWrapper<AppUserInfo>>

    @POST("user/login/mobileAndPassword")
    fun mobileAndPassword(@Body map: Map<String, Any?>): Observable<BaseResponseWrapper<AppUserInfo>>

}
