/*
 * Declares the Retrofit endpoints for account and social actions, such as blacklisting, following,
 * friend lists, chat requests, sign-in rewards, push codes, logout and account deletion. Each call
 * POSTs to a path under the base URL and yields an Observable of BaseResponseWrapper, so callers
 * unwrap that envelope before reading the payload. Most methods take a free-form map, so the
 * request keys are not checked at compile time and must match what the server reads; saveMyInfo
 * alone takes a typed SaveMyInfoReq. Every paged query returns BasePageInfoList of
 * AppUserInfoFriendly, but the two recommend list calls return a plain List, and calls typed with
 * Any leave their payload untyped.
 */
package live.dimo.iDimo.api.service

import kotlin.jvm.JvmSuppressWildcards

import live.dimo.iDimo.entity.BasePageInfoList
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.aRequest.SaveMyInfoReq
import live.dimo.iDimo.entity.common.SignInBean
import live.dimo.iDimo.entity.user.AppUserInfo
import live.dimo.iDimo.entity.user.AppUserInfoFriendly
import live.dimo.iDimo.entity.user.BaseInfo
import live.dimo.iDimo.entity.user.FollowSomeoneResp
import live.dimo.iDimo.entity.user.SaveMyInfoResp

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * JvmSuppressWildcards on the interface keeps every member's Java signature free of forms such as
 * Map<String, ? extends Object>. Retrofit treats a wildcard in a parameter type as unresolvable
 * and throws when it parses that method, so dropping the annotation would break these calls at
 * runtime rather than at compile time. followSomeone and unFollowSomeone share FollowSomeoneResp,
 * so a change to that class affects both calls. getRongToken delivers its result inside an
 * AppUserInfo rather than a dedicated token type. The annotation on each Any argument repeats the
 * interface-level one, so the map parameters stay wildcard-free even if one of them is moved
 * elsewhere.
 */
@JvmSuppressWildcards
interface UserService {

    /*黑名单制定用户*/
    @POST("user/blacklistSomeone")
    fun blacklistSomeone(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponseWrapper<Any>>

    /*chief列表*/
    @POST("kingdom/chiefList")
    fun chiefList(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponseWrapper<BasePageInfoList<AppUserInfoFriendly>>>

    /*注销账户*/
    @POST("user/delAccount")
    fun delAccount(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponseWrapper<Any>>

    /*关注指定人*/
    @POST("user/followSomeone")
    fun followSomeone(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponseWrapper<FollowSomeoneResp>>

    /*判断是否可以申请聊天*/
    @POST("user/getBaseInfo")
    fun getBaseInfo(@Body params: Map<String, @JvmSuppressWildcards Any>):Observable<BaseResponseWrapper<BaseInfo>>

    /*获得融云TOKEN*/
    @POST("user/getRongToken")
    fun getRongToken(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponseWrapper<AppUserInfo>>

    /*黑名单用户列表*/
    @POST("user/listBlacklist")
    fun listBlacklist(@Body params: Map<String, @JvmSuppressWildcards Any>):Observable<BaseResponseWrapper<BasePageInfoList<AppUserInfoFriendly>>>

    /*粉丝列表*/
    @POST("user/listFollower")
    fun listFollower(@Body params: Map<String, @JvmSuppressWildcards Any>) : Observable<BaseResponseWrapper<BasePageInfoList<AppUserInfoFriendly>>>

    /*我关注的人列表*/
    @POST("user/listFollowing")
    fun listFollowing(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponseWrapper<BasePageInfoList<AppUserInfoFriendly>>>

    /*好友列表*/
    @POST("user/listFriend")
    fun listFriend(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponseWrapper<BasePageInfoList<AppUserInfoFriendly>>>

    /*退出登录*/
    @POST("user/logout")
    fun logout(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponseWrapper<Any>>

    /*查询用户*/
    @POST("promotion/task/userList")
    fun promotionUserList(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponseWrapper<BasePageInfoList<AppUserInfoFriendly>>>

    /*获取推荐Im Chat用户列表*/
    @POST("user/recommend/im/list")
    fun recommendImList(@Body params: Map<String, @JvmSuppressWildcards Any>):Observable<BaseResponseWrapper<List<AppUserInfoFriendly>>>

    /*获取推荐的one-Click Chat列表*/
    @POST("user/recommend/one-click-chat/list")
    fun recommendOneClickList(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponseWrapper<List<AppUserInfoFriendly>>>

    /*发送oneClickChat消息*/
    @POST("user/recommend/one-click-chat/send")
    fun recommendOneClickSend(@Body params:Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponseWrapper<Any>>

    /*编辑资料 保存修改*/
    @POST("user/saveMyInfo")
    fun saveMyInfo(@Body req: SaveMyInfoReq): Observable<BaseResponseWrapper<SaveMyInfoResp>>

    /*签到领取金币*/
    @POST("user/signInForLoginUser")
    fun signInForLoginUser(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponseWrapper<SignInBean>>

    /*是否勾选“允许WOW HI”*/
    @POST("user/switchHiRemind")
    fun switchHiRemind(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponseWrapper<Any>>

    /*HI and One-Click Chat时 删除黑名单指定用户（从mine页的黑名单列表 取消）*/
    @POST("user/unBlacklistSomeone")
    fun unBlacklistSomeone(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponseWrapper<Any>>

    /*取关某人*/
    @POST("user/unFollowSomeone")
    fun unFollowSomeone(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponseWrapper<FollowSomeoneResp>>

    /*更新推送码*/
    @POST("user/updatePushCode")
    fun updatePushCode(@Body params: Map<String, @JvmSuppressWildcards Any>):Observable<BaseResponseWrapper<Any>>

    /*User HI and One-Click Chat*/
    @POST("user/chat")
    fun userChat(@Body params:Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponseWrapper<Any>>

    /*User Private Chat*/
    @POST("user/private/chat")
    fun userPrivateChat(@Body params:Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponseWrapper<Any>>
}
