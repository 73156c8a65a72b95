package live.dimo.iDimo.app

import java.util.concurrent.ConcurrentHashMap
import live.dimo.iDimo.api.network.UserDetailApi
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.user.AppUserInfoDetail
import live.dimo.iDimo.entity.user.AppUserInfoDetailSimple
import org.simple.eventbus.EventBus

/**
 * Other users' details for the chat and message screens, keyed by user code (the IM target id):
 * a memory cache over the stored AppUserInfoDetailSimple rows, filled from the user-detail
 * request. Each detail that arrives is stored, cached and posted under "tag_get_user_detail".
 */
class AppUserInfoDetailManager private constructor() {

    interface IUserDetailCallback {
        fun onAppUserInfoDetail(info: AppUserInfoDetailSimple?)
    }

    private val cache = ConcurrentHashMap<String, AppUserInfoDetailSimple>()

    /** User codes whose detail request is running. */
    private val loading = ConcurrentHashMap.newKeySet<String>()

    fun getCacheUserDetailByUserCode(userCode: String?): AppUserInfoDetailSimple? =
        if (userCode.isNullOrEmpty()) null else cache[userCode]

    fun getDBUserDetailByUserCode(userCode: String?): AppUserInfoDetailSimple? {
        if (userCode.isNullOrEmpty()) {
            return null
        }
        return cache[userCode]
            ?: LitePalUtil.getAppUserInfoDetailSimpleByTargetId(userCode)?.also { cache[userCode] = it }
    }

    /**
     * The cached or stored detail. For a user with neither, the detail is requested and null is
     * returned; it is posted under "tag_get_user_detail" when it arrives.
     */
    fun getUserDetailByUserCode(userCode: String?): AppUserInfoDetailSimple? {
        val detail = getDBUserDetailByUserCode(userCode)
        if (detail == null && !userCode.isNullOrEmpty()) {
            uploadUserInfo(userCode)
        }
        return detail
    }

    /**
     * Requests the user's detail from the server (once at a time per user).
     */
    fun uploadUserInfo(targetId: String?) {
        val userCode = targetId?.toIntOrNull() ?: return
        if (!loading.add(targetId)) {
            return
        }
        UserDetailApi.instance.getUserInfoDetail(userCode)
            .compose(RxUtils.rxSchedulerIoToMain())
            .doFinally { loading.remove(targetId) }
            .subscribe({ onUserInfoResponse(this, it) }, { onUserInfoError(it) })
    }

    /**
     * Hands the stored detail to the callback, or requests it first; the callback gets null when
     * the request fails.
     */
    fun getUserDetailByCallBack(targetId: String?, callback: IUserDetailCallback?) {
        val stored = getDBUserDetailByUserCode(targetId)
        val userCode = targetId?.toIntOrNull()
        if (stored != null || userCode == null) {
            callback?.onAppUserInfoDetail(stored)
            return
        }
        UserDetailApi.instance.getUserInfoDetail(userCode)
            .compose(RxUtils.rxSchedulerIoToMain())
            .subscribe({ callback?.onAppUserInfoDetail(onUserInfoResponse(this, it)) }, {
                onUserInfoError(it)
                callback?.onAppUserInfoDetail(null)
            })
    }

    companion object {
        private val manager by lazy { AppUserInfoDetailManager() }

        @JvmStatic
        fun getInstance(): AppUserInfoDetailManager = manager

        /**
         * Stores and caches the detail of a successful response and posts it; returns it, or null
         * for a failed response.
         */
        @JvmStatic
        fun onUserInfoResponse(
            manager: AppUserInfoDetailManager,
            wrapper: BaseResponseWrapper<*>
        ): AppUserInfoDetailSimple? {
            val detail = wrapper.data as? AppUserInfoDetail
            if (!wrapper.success || detail == null) {
                return null
            }
            val simple = AppUserInfoDetailSimple.saveOrUpdateByNetwork(detail)
            simple.targetId?.let { manager.cache[it] = simple }
            EventBus.getDefault().post(simple, "tag_get_user_detail")
            return simple
        }

        @JvmStatic
        fun onUserInfoError(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
