/*
 * Wraps the user-related server endpoints as RxJava Observables that the caller subscribes to.
 * Each method builds a parameter map, which is empty, holds one key, or starts from createPageMap,
 * and obtains the matching Retrofit service from mRepositoryManager. Most calls return the service
 * Observable unchanged. relationToSomeone is the exception: it maps each response through
 * handleRelationResult, which posts a follow-change event and may send an automatic greeting.
 * uploadFileToAWS sends a file's raw bytes to the uploadUrl of a FilePath, the type that
 * preSignedUrl's response carries.
 */
package live.dimo.iDimo.api.network

import com.jess.arms.integration.RepositoryManager
import com.luck.picture.lib.entity.LocalMedia
import io.rong.message.TextMessage
import java.io.File
import live.dimo.iDimo.R
import live.dimo.iDimo.api.ApiRequestHelper
import live.dimo.iDimo.api.BaseRequestApi
import live.dimo.iDimo.api.service.ApiService
import live.dimo.iDimo.api.service.CommonService
import live.dimo.iDimo.api.service.UserService
import live.dimo.iDimo.app.AppUserInfoDetailManager
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.common.createPageMap
import live.dimo.iDimo.entity.BasePageInfoList
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.aRequest.PreSignedUrlReq
import live.dimo.iDimo.entity.aRequest.SaveMyInfoReq
import live.dimo.iDimo.entity.common.FilePath
import live.dimo.iDimo.entity.common.SignInBean
import live.dimo.iDimo.entity.user.AppUserInfo
import live.dimo.iDimo.entity.user.AppUserInfoFriendly
import live.dimo.iDimo.entity.user.BaseInfo
import live.dimo.iDimo.entity.user.FollowSomeoneResp
import live.dimo.iDimo.entity.user.SaveMyInfoResp
import json.JsonUtils
import io.reactivex.Observable
import okhttp3.ResponseBody
import org.simple.eventbus.EventBus
import strings.StringResUtils
import ui.UserShareSender

class UserApi : BaseRequestApi() {
    fun userChat(): Observable<BaseResponseWrapper<Any>> {
        // The service method takes a params map, so an empty map is still passed; the other
        // no-argument calls below follow the same pattern.
        val params = HashMap<String, Any>()
        // The cast assumes mRepositoryManager is a RepositoryManager; any other implementation
        // throws ClassCastException when the call is made.
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(UserService::class.java).userChat(params)
    }

    fun userPrivateChat(): Observable<BaseResponseWrapper<Any>> {
        val params = HashMap<String, Any>()
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(UserService::class.java).userPrivateChat(params)
    }

    fun getRongToken(): Observable<BaseResponseWrapper<AppUserInfo>> {
        val params = HashMap<String, Any>()
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(UserService::class.java).getRongToken(params)
    }

    fun relationList(
        type: Int,
        page: Int,
        limit: Int? = null,
        scene: Int = 0
    ): Observable<BaseResponseWrapper<BasePageInfoList<AppUserInfoFriendly>>> {
        // The map from createPageMap is mutable here, because the scene check below may add a key
        // to it.
        val params = createPageMap(page, limit)
        // Scene 2 adds type=1 whatever the relation type is; for example, relationList(1, 1, scene
        // = 2) calls listFollowing with type=1 in its params.
        if (scene == 2) {
            params["type"] = 1
        }
        val service: UserService =
            (mRepositoryManager as RepositoryManager).obtainRetrofitService(UserService::class.java)
        // 按关系类型选择列表接口，未知类型按好友列表处理
        return when (type) {
            0 -> service.listFriend(params)
            1 -> service.listFollowing(params)
            2 -> service.listFollower(params)
            3 -> service.chiefList(params)
            4 -> service.listBlacklist(params)
            else -> service.listFriend(params)
        }
    }

    fun promotionUserList(page: Int, limit: Int? = null): Observable<BaseResponseWrapper<BasePageInfoList<AppUserInfoFriendly>>> {
        val params = createPageMap(page, limit)
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(UserService::class.java).promotionUserList(params)
    }

    fun recommendImList(): Observable<BaseResponseWrapper<List<AppUserInfoFriendly>>> {
        val params = HashMap<String, Any>()
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(UserService::class.java).recommendImList(params)
    }

    fun recommendOneClickList(): Observable<BaseResponseWrapper<List<AppUserInfoFriendly>>> {
        val params = HashMap<String, Any>()
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(UserService::class.java).recommendOneClickList(params)
    }

    fun recommendOneClickSend(userCodeList: List<Int>): Observable<BaseResponseWrapper<Any>> {
        // The whole list goes under a single userCodeList key rather than one entry per code.
        val params = hashMapOf<String, Any>("userCodeList" to userCodeList)
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(UserService::class.java).recommendOneClickSend(params)
    }

    fun getBaseInfo(userCode: Int): Observable<BaseResponseWrapper<BaseInfo>> {
        val params = hashMapOf<String, Any>("userCode" to userCode)
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(UserService::class.java).getBaseInfo(params)
    }

    fun signInForLoginUser(): Observable<BaseResponseWrapper<SignInBean>> {
        val params = HashMap<String, Any>()
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(UserService::class.java).signInForLoginUser(params)
    }

    fun updatePushCode(pushCode: String): Observable<BaseResponseWrapper<Any>> {
        val params = hashMapOf<String, Any>("pushCode" to pushCode)
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(UserService::class.java).updatePushCode(params)
    }

    fun relationToSomeone(follow: Boolean, userCode: Int): Observable<BaseResponseWrapper<FollowSomeoneResp>> {
        val params = hashMapOf<String, Any>("userCode" to userCode)
        val service: UserService =
            (mRepositoryManager as RepositoryManager).obtainRetrofitService(UserService::class.java)
        // Follow and unfollow hit different endpoints but send the same userCode map.
        val observable = if (follow) service.followSomeone(params) else service.unFollowSomeone(params)
        // The map step runs on each response the subscription delivers, so the event post and the
        // greeting happen only after the request completes, not when this method returns.
        return observable.map { handleRelationResult(userCode, follow, it) }
    }

    fun logout(): Observable<BaseResponseWrapper<Any>> {
        val params = HashMap<String, Any>()
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(UserService::class.java).logout(params)
    }

    /**
     * This endpoint lives on CommonService, and the request object is sent as is rather than as a
     * map.
     */
    fun preSignedUrl(preSignedUrlReq: PreSignedUrlReq): Observable<BaseResponseWrapper<FilePath>> {
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(CommonService::class.java).preSignedUrl(preSignedUrlReq)
    }

    fun saveMyInfo(saveMyInfoReq: SaveMyInfoReq): Observable<BaseResponseWrapper<SaveMyInfoResp>> {
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(UserService::class.java).saveMyInfo(saveMyInfoReq)
    }

    fun delAccount(): Observable<BaseResponseWrapper<Any>> {
        val params = HashMap<String, Any>()
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(UserService::class.java).delAccount(params)
    }

    fun switchHiRemind(status: Boolean): Observable<BaseResponseWrapper<Any>> {
        val params = hashMapOf<String, Any>("status" to status)
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(UserService::class.java).switchHiRemind(params)
    }

    fun blackListToSomeone(add: Boolean, userCode: Int): Observable<BaseResponseWrapper<Any>> {
        val params = hashMapOf<String, Any>("userCode" to userCode)
        val rxObservable: UserService =
            (mRepositoryManager as RepositoryManager).obtainRetrofitService(UserService::class.java)
        // Unlike relationToSomeone, the response is returned without any post-processing, so no
        // follow-change event is posted.
        return if (add) {
            rxObservable.blacklistSomeone(params)
        } else {
            rxObservable.unBlacklistSomeone(params)
        }
    }

    fun uploadFileToAWS(
        localMedia: LocalMedia,
        file: File,
        filePath: FilePath
    ): Observable<ResponseBody> {
        var type = "image/*"
        if (!localMedia.mimeType.isNullOrEmpty() && !localMedia.mimeType.contains("image")) {
            if (localMedia.mimeType.contains("video")) {
                type = "video/*"
            } else if (localMedia.mimeType.contains("audio")) {
                type = "audio/*"
            }
        }
        val headerMap = hashMapOf("Content-Type" to type)
        // The body is the file's binary content, posted to filePath.uploadUrl with the
        // Content-Type header chosen above. The result is the raw ResponseBody, not a
        // BaseResponseWrapper.
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(ApiService::class.java)
            .apiUploadFile(headerMap, filePath.uploadUrl, ApiRequestHelper.getRequestBodyByBinary(file))
    }

    companion object {
        /**
         * A follow ([follow] true) or unfollow of [userCode]: success is posted; a new follow
         * sends the automatic greeting once.
         */
        @JvmStatic
        fun handleRelationResult(userCode: Int, follow: Boolean, wrapper: BaseResponseWrapper<FollowSomeoneResp>): BaseResponseWrapper<FollowSomeoneResp> {
            // A successful follow and a successful unfollow both post the userCode under
            // "tag_user_follow_change".
            if (wrapper.success) {
                EventBus.getDefault().post(userCode, "tag_user_follow_change")
            }
            if (wrapper.success && follow) {
                // The detail is looked up in the cache by the userCode string; if the user is not
                // cached, no greeting is sent.
                val detail = AppUserInfoDetailManager.getInstance().getCacheUserDetailByUserCode(
                    userCode.toString()
                )
                //添加关注成功，自动发送消息
                if (detail != null && !detail.isSayFollow) {
                    // The flags are set before the message is sent, so a later follow of the same
                    // cached user skips the greeting.
                    detail.isSayFollow = true
                    detail.isReplyHe = true

                    // The updated detail, with both flags set, is stored under detail.targetId.
                    LitePalUtil.saveSimpleUserInfo(detail, detail.targetId)
                    //发送私聊
                    UserShareSender.sendTextMessage(detail.userCode.toString(),
                        TextMessage.obtain(StringResUtils.getString(R.string.info_auto_say_hi))
                            .apply {
                                // The extra field holds the JSON map {"type":"followMsg"}, and the
                                // text comes from the info_auto_say_hi string resource.
                                extra = JsonUtils.toJson(mutableMapOf("type" to "followMsg"))
                            })
                }
            }
            // The same wrapper is returned, so subscribers receive the response unchanged after
            // the side effects.
            return wrapper
        }
    }
}
