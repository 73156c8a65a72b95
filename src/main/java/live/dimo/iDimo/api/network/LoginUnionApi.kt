/*
 * Builds the parameters for start-up settings, the area and country lists, upload URLs and several
 * login calls, and hands each to a LoginUnionService obtained from mRepositoryManager, returning
 * that service's Observable. unionLogin, userLogin and userSelectArea each add a map step that
 * calls a companion function. That function copies the area (aid), dn and room or area lists from
 * the response into UserDataCenter and GlobalParameter before subscribers see it. This storing
 * happens only when a response is emitted, not when the method is called. unionGetState and
 * unionLogin pass only a query map, while the other calls also pass APP_IP joined with a path.
 */
package live.dimo.iDimo.api.network

import json.JsonUtils
import live.dimo.iDimo.api.APP_IP
import live.dimo.iDimo.api.ApiRequestHelper
import live.dimo.iDimo.api.BaseRequestApi
import live.dimo.iDimo.api.service.LoginUnionService
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.common.GlobalParameter
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.aRequest.PreSignedUrlReq
import live.dimo.iDimo.entity.aRequest.SaveMyInfoReq
import live.dimo.iDimo.entity.common.Country
import live.dimo.iDimo.entity.common.FilePath
import live.dimo.iDimo.entity.common.StartSetting
import live.dimo.iDimo.entity.union.AreaVO
import live.dimo.iDimo.entity.union.LoginRequest
import live.dimo.iDimo.entity.union.LoginResp
import live.dimo.iDimo.entity.user.AppUserInfo
import live.dimo.iDimo.entity.user.SaveMyInfoResp
import io.reactivex.Observable
import ok.PrefsManager

/**
 * description: 账络模块接口
 */
class LoginUnionApi : BaseRequestApi() {

    fun getStartSetting(): Observable<BaseResponseWrapper<StartSetting>> {
        // A missing device id is sent as an empty string rather than left out, so every key is
        // always present.
        val map = hashMapOf("platform" to 1, "deviceId" to (ApiRequestHelper.getDeviceId() ?: ""), "version" to ApiRequestHelper.versionCode)
        return mRepositoryManager.obtainRetrofitService(LoginUnionService::class.java)
                .getStartSetting(APP_IP + "code/user/getStartSetting", map)
    }


    fun areaList(): Observable<BaseResponseWrapper<List<AreaVO>>> {
        // No fields are added here, so the request carries no parameters of its own.
        val map = HashMap<String, Any>()
        return mRepositoryManager
                .obtainRetrofitService(LoginUnionService::class.java)
                .areaList(APP_IP + "code/area/list", map)
    }

    fun getCountries(): Observable<BaseResponseWrapper<List<Country>>> {
        val map = HashMap<String, Any>()
        return mRepositoryManager
                .obtainRetrofitService(LoginUnionService::class.java)
                .listCountries(APP_IP + "code/area/listCountries", map)
    }

    /**
     * 上传文件获取地址
     */
    fun preSignedUrl(token: String, preSignedUrlReq: PreSignedUrlReq): Observable<BaseResponseWrapper<FilePath>> {
        // The request object is serialized to JSON and read back as a map, so each serialized
        // field becomes an entry and the token can be added beside them.
        val map = JsonUtils.jsonToMap(JsonUtils.toJson(preSignedUrlReq))
        // The !! throws a NullPointerException if the conversion returns null. A "token" field
        // already in the map is overwritten.
        map!!["token"] = token
        return mRepositoryManager
                .obtainRetrofitService(LoginUnionService::class.java)
                .preSignedUrl(APP_IP + "code/user/preSignedUrl", map)
    }

    fun unionGetState(loginReq: LoginRequest): Observable<BaseResponseWrapper<String>> {

        // A null type or unionId becomes an empty string and a null userCode becomes 0, so all
        // three keys are always sent.
        val queryMap = hashMapOf<String, Any>("type" to (loginReq.type ?: ""), "userCode" to (loginReq.userCode
                ?: 0), "unionId" to (loginReq.unionId ?: ""))
        // queryMap is handed to ApiRequestHelper.addLoginParams before the service call, so
        // whatever that helper puts in the same map goes out with the request.
        ApiRequestHelper.addLoginParams(queryMap)
        return mRepositoryManager
                .obtainRetrofitService(LoginUnionService::class.java)
                .unionGetState(queryMap)
    }

    /**
     * 联合登录
     */
    fun unionLogin(loginReq: LoginRequest): Observable<BaseResponseWrapper<AppUserInfo>> {
        val queryMap = hashMapOf<String, Any>("type" to (loginReq.type ?: ""), "userCode" to (loginReq.userCode
                ?: 0), "unionId" to (loginReq.unionId ?: ""), "state" to (loginReq.state ?: ""))
        // Null gives null == false, which is false, and "" gives true == false, which is false. So
        // "abc" is added, while a null or empty unionCode is left out.
        if (loginReq.unionCode?.isNullOrEmpty() == false) {
            queryMap["unionCode"] = (loginReq.unionCode ?: "")
        }

        ApiRequestHelper.addLoginParams(queryMap)
        // onUnionLoginResult runs on each emitted response and passes it on unchanged after
        // storing its values.
        return mRepositoryManager
                .obtainRetrofitService(LoginUnionService::class.java).unionLogin(queryMap).map(::onUnionLoginResult)
    }


    /**
     * 用户登录
     */
    fun userLogin(type: String, token: String, secret: String): Observable<BaseResponseWrapper<LoginResp>> {
        val map = hashMapOf<String, Any>("type" to type, "token" to token, "secret" to secret)

        // The stored code falls back to -1 when absent, and only values above 0 are sent. A
        // missing key or 0 is therefore omitted.
        val inviteCode = PrefsManager.getInstance().prefs.getLong("inviteCode", -1)
        if (inviteCode > 0) {
            map["inviteCode"] = inviteCode
        }
        // When devInfo is null the safe call gives null, and isNullOrEmpty then skips the dInfo
        // key.
        val dInfo = GlobalParameter.devInfo?.devParams()
        if (!dInfo.isNullOrEmpty()) {
            map["dInfo"] = dInfo
        }

        return mRepositoryManager.obtainRetrofitService(LoginUnionService::class.java)
                .userLogin(APP_IP + "code/user/login", map)
                .map(::onUserLoginResult)

    }


    /**
     * 用户保存信息
     */
    fun userSaveInfo(saveMyInfo: SaveMyInfoReq): Observable<BaseResponseWrapper<SaveMyInfoResp>> =
            mRepositoryManager.obtainRetrofitService(LoginUnionService::class.java).userSaveInfo(APP_IP + "code/user/saveInfo", saveMyInfo)

    /**
     * 用户选择用户大区
     */
    fun userSelectArea(type: String, unionId: String, aid: Int): Observable<BaseResponseWrapper<LoginResp>> {
        val map = hashMapOf("type" to type
                , "unionId" to unionId
                , "aid" to aid
                , "deviceId" to (ApiRequestHelper.getDeviceId() ?: ""))

        // A lambda is used instead of a function reference because the handler also needs the aid
        // that was requested.
        return mRepositoryManager.obtainRetrofitService(LoginUnionService::class.java)
                .userSelectArea(APP_IP + "code/user/selectArea", map)
                .map { onUserSelectAreaResult(aid, it) }
    }

    companion object {
        /**
         * The requested [aid] is stored only after a successful response. The response body is
         * not read for it.
         */
        @JvmStatic
        fun <T> onUserSelectAreaResult(aid: Int, resp: BaseResponseWrapper<T>): BaseResponseWrapper<T> {
            if (resp.success) {
                UserDataCenter.aid = aid
            }
            return resp
        }

        /** The rooms, area and dn of a union login response are stored. */
        @JvmStatic
        fun onUnionLoginResult(it: BaseResponseWrapper<AppUserInfo>): BaseResponseWrapper<AppUserInfo> {
            // The room list is replaced only when the response has one, so a response without it
            // keeps the earlier GlobalParameter value.
            if (it.data?.newJoinRoomList != null) {
                GlobalParameter.newJoinRoomList = it.data?.newJoinRoomList
            }
            // aid and dn are converted with toInt() and stored only when each one is present.
            it.data?.aid?.let { aid -> UserDataCenter.aid = aid.toInt() }
            it.data?.dn?.let { dn -> UserDataCenter.dn = dn.toInt() }
            return it
        }

        /** The area and dn of a login response are stored (a positive defaultAid picks the area). */
        @JvmStatic
        fun onUserLoginResult(it: BaseResponseWrapper<LoginResp>): BaseResponseWrapper<LoginResp> {
            // When data is null nothing is stored and the wrapper is returned as is.
            it.data?.let { data ->
                data.aid?.let { aid -> UserDataCenter.aid = aid.toInt() }
                data.dn?.let { dn -> UserDataCenter.dn = dn.toInt() }
                // This assignment is unconditional, so a null areaList clears any earlier list.
                GlobalParameter.areaList = data.areaList
                // defaultAid overrides the aid stored above. For example, aid 3 and defaultAid 5
                // leave UserDataCenter.aid at 5.
                if ((data.defaultAid ?: 0) > 0) {
                    UserDataCenter.aid = data.defaultAid
                    // take the dn of the default area
                    data.areaList?.let { areaList ->
                        for (area in areaList) {
                            // Given areaList [{id 5, dn 2}] and defaultAid 5, dn becomes 2. If no
                            // area matches, the dn stored from data.dn stays.
                            if (area.id == data.defaultAid) {
                                UserDataCenter.dn = area.dn
                                break
                            }
                        }
                    }
                }
            }
            return it
        }

    }
}
