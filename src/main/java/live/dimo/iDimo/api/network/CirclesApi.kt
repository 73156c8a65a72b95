/*
 * Builds the requests for shared posts, their comments and likes. Each method packs its arguments
 * into a String-keyed map, or passes a request object, and returns the CirclesService Observable
 * without subscribing to it. The paging methods start from createPageMap and add their own keys.
 * listBySharing compares the target user with the logged-in user to pick an endpoint. The
 * companion holds one lazily created shared instance.
 */
package live.dimo.iDimo.api.network

import live.dimo.iDimo.api.BaseRequestApi
import live.dimo.iDimo.api.service.CirclesService
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.common.createPageMap
import live.dimo.iDimo.entity.BasePageInfoList
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.aRequest.TextAndFileVo
import live.dimo.iDimo.entity.circles.UserSharingComment
import live.dimo.iDimo.entity.circles.UserSharingListInfoResp
import io.reactivex.Observable

class CirclesApi: BaseRequestApi() {
    /**
     * The custom getter calls obtainRetrofitService on every read, so some methods read it once
     * into a local.
     */
    private val roomService: CirclesService
        get() = mRepositoryManager.obtainRetrofitService(CirclesService::class.java)

    fun commentList(
        sharingId: Int,
        page: Int,
        pageSize: Int? = null
    ): Observable<BaseResponseWrapper<BasePageInfoList<UserSharingComment>>> {
        val map = createPageMap(page, pageSize)
        map["sharingId"] = sharingId
        return roomService.commentList(map)
    }

    fun commentSave(
        sharingId: Int,
        content: String
    ): Observable<BaseResponseWrapper<Any>> {
        val map = hashMapOf<String, Any>("sharingId" to sharingId, "content" to content)
        return roomService.commentSave(map)
    }

    fun detail(sharingId: Int): Observable<BaseResponseWrapper<UserSharingListInfoResp>> {
        val map = hashMapOf<String, Any>("sharingId" to sharingId)
        return roomService.detail(map)
    }

    fun likeOrUnLike(
        like: Boolean,
        sharingId: Int
    ): Observable<BaseResponseWrapper<UserSharingListInfoResp>> {
        val map = hashMapOf<String, Any>("sharingId" to sharingId)
        val myService = roomService
        // Both endpoints take the same map: true calls like and false calls unlike.
        return if (like) myService.like(map) else myService.unlike(map)
    }

    fun listBySharing(
        userCode: Int,
        page: Int,
        pageSize: Int? = null
    ): Observable<BaseResponseWrapper<BasePageInfoList<UserSharingListInfoResp>>> {
        val userInfo = UserDataCenter.getAppUserInfo()
        // With no logged-in user the code is -1, so a userCode of 42 compares unequal and is
        // routed to listByUser.
        val userCodeMine = userInfo?.userCode ?: -1
        val map = createPageMap(page, pageSize)
        // Only the request for another user's posts names a userCode; the request for the user's
        // own posts leaves that key out.
        if (userCodeMine != userCode) {
            map["userCode"] = userCode
        }
        val myService = roomService
        return if (userCode == userCodeMine) myService.listMySharing(map) else myService.listByUser(
            map
        )
    }

    fun mySharingAndRecommend(
        type: Int,
        page: Int,
        pageSize: Int? = null,
        countryCode: String? = null
    ): Observable<BaseResponseWrapper<BasePageInfoList<UserSharingListInfoResp>>> {
        val map = createPageMap(page, pageSize)
        // A null or empty country code leaves the key out rather than sending a blank value.
        if (!countryCode.isNullOrEmpty()) {
            map["countryCode"] = countryCode
        }
        val myService = roomService
        // Type 0 selects the friends feed, while 1 and any other value, such as 5, fall through to
        // the recommended list.
        return when (type) {
            0 -> {
                myService.listForFriend(map)
            }
            1 -> {
                myService.listRecommended(map)
            }
            else -> {
                myService.listRecommended(map)
            }
        }
    }

    fun saveSharing(params: TextAndFileVo): Observable<BaseResponseWrapper<Any>> {
        return roomService.saveSharing(params)
    }

    fun sharingCommentDelete(
        sharingId: Int,
        commentId: Int
    ): Observable<BaseResponseWrapper<Any>> {
        val map = hashMapOf<String, Any>(
            "sharingId" to sharingId,
            "commentId" to commentId
        )
        return roomService.sharingCommentDelete(map)
    }

    fun sharingDelete(sharingId: Int): Observable<BaseResponseWrapper<Any>> {
        val map = hashMapOf<String, Any>(
            "sharingId" to sharingId,
        )
        return roomService.sharingDelete(map)
    }

    companion object {
        @Volatile
        private var api: CirclesApi? = null

        /**
         * Double-checked locking: a first unlocked read, then a re-read under the lock, so two
         * threads that both see null still create only one CirclesApi.
         */
        fun getInstance(): CirclesApi {
            var instance = api
            if (instance == null) {
                synchronized(this) {
                    instance = api
                    if (instance == null) {
                        instance = CirclesApi()
                        api = instance
                    }
                }
            }
            // Every path assigns a non-null value before this line, so the !! cannot throw.
            return instance!!
        }
    }
}
