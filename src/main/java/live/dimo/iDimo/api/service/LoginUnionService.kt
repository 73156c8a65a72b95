/*
 * Retrofit calls for the union sign-in flow and the account setup after it: getting a state
 * string, logging in, saving profile info, choosing an area, fetching a FilePath, and listing
 * areas, countries and start-up settings. Each method returns a cold Observable over
 * BaseResponseWrapper. Every call after the first two takes its address from the caller instead of
 * from the annotation.
 */
package live.dimo.iDimo.api.service

import kotlin.jvm.JvmSuppressWildcards
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.aRequest.SaveMyInfoReq
import live.dimo.iDimo.entity.common.Country
import live.dimo.iDimo.entity.common.FilePath
import live.dimo.iDimo.entity.common.StartSetting
import live.dimo.iDimo.entity.union.AreaVO
import live.dimo.iDimo.entity.union.LoginResp
import live.dimo.iDimo.entity.user.AppUserInfo
import live.dimo.iDimo.entity.user.SaveMyInfoResp
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

@JvmSuppressWildcards
interface LoginUnionService {
    /**
     * A null body fails inside Retrofit before anything is sent, so callers pass a map even when
     * it is empty.
     */
    @POST("union/getState")
    fun unionGetState(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<String>>

    @POST("union/login")
    fun unionLogin(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<AppUserInfo>>

    @POST
    fun userLogin(@Url url: String, @Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<LoginResp>>

    @POST
    fun userSaveInfo(@Url url: String, @Body param: SaveMyInfoReq?): Observable<BaseResponseWrapper<SaveMyInfoResp>>

    @POST
    fun userSelectArea(@Url url: String, @Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<LoginResp>>

    @POST
    fun preSignedUrl(@Url url: String, @Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<FilePath>>

    @POST
    fun areaList(@Url url: String, @Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<List<AreaVO>>>

    @POST
    fun listCountries(@Url url: String, @Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<List<Country>>>

    @POST
    fun getStartSetting(@Url url: String, @Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<StartSetting>>
}
