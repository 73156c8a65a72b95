/*
 * Declares the Retrofit POST endpoints for sharing posts: paged feed queries, post detail, like
 * and unlike, comment listing, saving and deletion, post deletion, and saving a post from text and
 * files. Every call except saveSharing takes a free-form map body, so the keys each endpoint needs
 * are set by the callers. Paged queries answer with BasePageInfoList, like and unlike answer with
 * the post itself, and the save and delete calls carry an untyped Any payload. Retrofit resolves
 * the paths, which have no leading slash, against the configured base URL.
 */
package live.dimo.iDimo.api.service

import live.dimo.iDimo.entity.BasePageInfoList
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.aRequest.TextAndFileVo
import live.dimo.iDimo.entity.circles.UserSharingComment
import live.dimo.iDimo.entity.circles.UserSharingListInfoResp
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * JvmSuppressWildcards keeps wildcard generics out of the Java signatures of these methods, so
 * Retrofit sees the map bodies as Map<String, Object>, as declared.
 */
@kotlin.jvm.JvmSuppressWildcards
interface CirclesService {
    /**
     * 分享列表
     */
    @POST("user/sharing/listRecommended")
    fun listRecommended(@Body body: Map<String, Any>): Observable<BaseResponseWrapper<BasePageInfoList<UserSharingListInfoResp>>>

    /**
     * 好友动态分享列表
     */
    @POST("user/sharing/listForFriend")
    fun listForFriend(@Body body: Map<String, Any>): Observable<BaseResponseWrapper<BasePageInfoList<UserSharingListInfoResp>>>

    /**
     * 我的分享
     */
    @POST("user/sharing/listMySharing")
    fun listMySharing(@Body body: Map<String, Any>): Observable<BaseResponseWrapper<BasePageInfoList<UserSharingListInfoResp>>>

    /**
     * 用户分享
     */
    @POST("user/sharing/listByUser")
    fun listByUser(@Body body: Map<String, Any>): Observable<BaseResponseWrapper<BasePageInfoList<UserSharingListInfoResp>>>

    /**
     * 分享详情
     */
    @POST("user/sharing/detail")
    fun detail(@Body body: Map<String, Any>): Observable<BaseResponseWrapper<UserSharingListInfoResp>>

    /**
     * 分享点赞
     */
    @POST("user/sharing/like")
    fun like(@Body body: Map<String, Any>): Observable<BaseResponseWrapper<UserSharingListInfoResp>>

    /**
     * 分享取消点赞
     */
    @POST("user/sharing/unlike")
    fun unlike(@Body body: Map<String, Any>): Observable<BaseResponseWrapper<UserSharingListInfoResp>>

    /**
     * 分享评论列表
     */
    @POST("user/sharing/comment/list")
    fun commentList(@Body body: Map<String, Any>): Observable<BaseResponseWrapper<BasePageInfoList<UserSharingComment>>>

    /**
     * 保存分享评论
     */
    @POST("user/sharing/comment/save")
    fun commentSave(@Body body: Map<String, Any>): Observable<BaseResponseWrapper<Any>>

    /**
     * 删除分享
     */
    @POST("user/sharing/delete")
    fun sharingDelete(@Body body: Map<String, Any>): Observable<BaseResponseWrapper<Any>>

    /**
     * 删除分享评论
     */
    @POST("user/sharing/comment/delete")
    fun sharingCommentDelete(@Body body: Map<String, Any>): Observable<BaseResponseWrapper<Any>>

    /**
     * 分享+图片
     */
    @POST("user/sharing/saveSharing")
    fun saveSharing(@Body textAndFileVo: TextAndFileVo): Observable<BaseResponseWrapper<Any>>
}
