/*
 * Declares the Retrofit endpoints for a user's profile detail and photo albums. Each method POSTs
 * its body to a path relative to the configured base URL and returns an RxJava Observable that
 * emits the server's BaseResponseWrapper, which callers unwrap before using the payload.
 */
package live.dimo.iDimo.api.service

import kotlin.jvm.JvmSuppressWildcards

import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.user.AppUserInfoDetail
import live.dimo.iDimo.entity.user.PhotoAlbum

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Suppresses the wildcards Kotlin would put into the Java signatures of these parameter types,
 * because Retrofit reads them reflectively and rejects wildcards. Most calls send a free-form map,
 * but saveMyPhotos sends the whole PhotoAlbum list as its body.
 */
@JvmSuppressWildcards
interface UserDetailService {

    /*获取用户详情*/
    @POST("user/getUserInfoDetail")
    fun getUserInfoDetail( @Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponseWrapper<AppUserInfoDetail>>

    /*我的照片集列表*/
    @POST("album/listMyPhotos")
    fun listMyPhotos(@Body params: Map<String, @JvmSuppressWildcards Any>):Observable<BaseResponseWrapper<List<PhotoAlbum>>>

    /*我的页 获取用户详情*/
    @POST("user/myDetail")
    fun myDetail(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponseWrapper<AppUserInfoDetail>>

    /*编辑资料 我的照片集保存*/
    @POST("album/saveMyPhotos")
    fun saveMyPhotos(@Body params:List<PhotoAlbum>):Observable<BaseResponseWrapper<Any>>

    /*HiDDen 隐身开关*/
    @POST("user/switchHideInRoom")
    fun switchHideInRoom(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponseWrapper<Any>>
}
