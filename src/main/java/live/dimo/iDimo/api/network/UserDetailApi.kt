/*
 * Fetches user detail, reads and saves the own photo album, and toggles hiding in rooms.
 * getUserInfoDetail compares the requested code with the cached own user. Your own code goes to
 * myDetail, and its result passes through handleUserInfoDetailResult, which refreshes the
 * UserDataCenter fields and posts a change event. Any other code goes to getUserInfoDetail
 * untouched. The instance property gives a lazily created shared UserDetailApi.
 */
package live.dimo.iDimo.api.network

import com.jess.arms.integration.RepositoryManager
import live.dimo.iDimo.api.BaseRequestApi
import live.dimo.iDimo.api.service.UserDetailService
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.user.AppUserInfoDetail
import live.dimo.iDimo.entity.user.PhotoAlbum
import io.reactivex.Observable
import org.simple.eventbus.EventBus

class UserDetailApi : BaseRequestApi() {
    /**
     * 自己 情况特殊
     */
    fun getUserInfoDetail(userCode: Int): Observable<BaseResponseWrapper<AppUserInfoDetail>> {
        val appUser = UserDataCenter.getAppUserInfo()
        // When no user is cached, -1 stands in, so the request takes the other-user path unless
        // userCode itself is -1.
        val selfUserCode = appUser?.userCode ?: -1
        val params: HashMap<String, Any>
        if (selfUserCode == userCode) {
            // The own-detail request sends no userCode; other users are asked for by their
            // userCode.
            params = HashMap()
        } else {
            params = hashMapOf("userCode" to userCode)
        }
        val service: UserDetailService =
            (mRepositoryManager as RepositoryManager).obtainRetrofitService(UserDetailService::class.java)
        return if (userCode == selfUserCode) {
            service
                .myDetail(params)
                .map(::handleUserInfoDetailResult)
        } else {
            service
                .getUserInfoDetail(params)
        }
    }

    /**
     * 获取自己相册
     */
    fun listMyPhotos(): Observable<BaseResponseWrapper<List<PhotoAlbum>>> {
        val params = HashMap<String, Any>()
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(UserDetailService::class.java)
            .listMyPhotos(params)
    }

    /**
     * 保存自己相册
     */
    fun saveMyPhotos(photos: List<PhotoAlbum>): Observable<BaseResponseWrapper<Any>> {
        val result: MutableList<PhotoAlbum> = ArrayList()
        for (album in photos) {
            // Entries with myId -1 or an empty file are dropped. For albums (3, "a.jpg"), (-1,
            // "b.jpg") and (5, ""), only the first is sent.
            if (album.myId != -1 && album.file.isNotEmpty()) {
                // A fresh PhotoAlbum carries only seq and file; its other fields keep the
                // PhotoAlbum() defaults.
                val needSend = PhotoAlbum()
                needSend.seq = album.seq
                needSend.file = album.file
                result.add(needSend)
            }
        }
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(UserDetailService::class.java)
            .saveMyPhotos(result)
    }

    fun switchHideInRoom(status: Boolean): Observable<BaseResponseWrapper<Any>> {
        val params = hashMapOf<String, Any>("status" to status)
        return (mRepositoryManager as RepositoryManager).obtainRetrofitService(UserDetailService::class.java)
            .switchHideInRoom(params)
    }

    companion object {
        /** The own detail: the cached user info, area and dn take the new values (a change is posted). */
        @JvmStatic
        fun handleUserInfoDetailResult(wrapper: BaseResponseWrapper<AppUserInfoDetail>): BaseResponseWrapper<AppUserInfoDetail> {
            // With no cached user or no data, nothing is updated and the wrapper is returned as
            // is.
            val appUserInfo = UserDataCenter.getAppUserInfo()
            if (appUserInfo != null) {
                val detail = wrapper.data
                if (detail != null) {
                    // c counts the compared fields that changed; only c > 0 matters below.
                    var c = 0
                    // aid and dn are overwritten only when positive. A null or 0 value becomes 0
                    // through the elvis and leaves the previous value in place.
                    if ((detail.aid ?: 0) > 0) {
                        UserDataCenter.aid = detail.aid
                    }
                    if ((detail.dn ?: 0) > 0) {
                        UserDataCenter.dn = detail.dn
                    }
                    if (appUserInfo.avatar != detail.avatar) {
                        appUserInfo.avatar = detail.avatar
                        // Setting c to 1 here has the same effect as incrementing, since c is
                        // still 0 at this point.
                        c = 1
                    }
                    if (appUserInfo.userType != detail.userType) {
                        appUserInfo.userType = detail.userType
                        c++
                    }
                    if (appUserInfo.identity != detail.identity) {
                        appUserInfo.identity = detail.identity
                        c++
                    }
                    if (appUserInfo.nickname != detail.nickname) {
                        appUserInfo.nickname = detail.nickname
                        c++
                    }
                    if (appUserInfo.sex != detail.sex) {
                        appUserInfo.sex = detail.sex
                        c++
                    }
                    if (appUserInfo.birthday != detail.birthday) {
                        appUserInfo.birthday = detail.birthday
                        c++
                    }
                    if (appUserInfo.countryCode != detail.countryCode) {
                        appUserInfo.countryCode = detail.countryCode
                        c++
                    }
                    if (appUserInfo.userShowCode != detail.userShowCode) {
                        appUserInfo.userShowCode = detail.userShowCode
                        c++
                    }
                    // myDetail is replaced on every response that carries data, even when no
                    // compared field changed.
                    UserDataCenter.myDetail = detail
                    // Only changes to the compared AppUserInfo fields trigger the event and the
                    // save; changes to aid or dn alone do not. If only the nickname differs, c
                    // becomes 1 and both run.
                    if (c > 0) {
                        EventBus.getDefault()
                            .post(UserDataCenter.getAppUserInfo(), "tag_userinfo_change")
                        UserDataCenter.updateUserInfo()
                    }
                }
            }
            return wrapper
        }

        @Volatile
        private var api: UserDetailApi? = null
        val instance: UserDetailApi
            get() {
                // The outer check skips locking once the instance exists. The inner check, under
                // the companion-object lock, stops two threads from each creating one.
                if (api == null) {
                    synchronized(this) {
                        if (api == null) {
                            api = UserDetailApi()
                        }
                    }
                }
                // api is assigned above and nothing shown resets it, so the !! does not throw.
                return api!!
            }
    }
}
