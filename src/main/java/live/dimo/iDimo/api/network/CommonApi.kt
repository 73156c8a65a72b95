/*
 * Wraps CommonService for search, country lists, start-up settings, web path config, descriptions,
 * emoji and phrases. Each method builds a String-keyed map and returns the service's Observable
 * unchanged. Several endpoints take no input and are still handed an empty map. getStartSetting is
 * the only method that fills in device details, taken from ApiRequestHelper.
 */
package live.dimo.iDimo.api.network

import live.dimo.iDimo.api.ApiRequestHelper
import live.dimo.iDimo.api.BaseRequestApi
import live.dimo.iDimo.api.service.CommonService
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.common.Country
import live.dimo.iDimo.entity.common.DescriptionVO
import live.dimo.iDimo.entity.common.EmojiBase
import live.dimo.iDimo.entity.common.PhraseVo
import live.dimo.iDimo.entity.common.SearchUserOrRoomResp
import live.dimo.iDimo.entity.common.StartSetting
import live.dimo.iDimo.entity.common.WebPath
import io.reactivex.Observable

class CommonApi: BaseRequestApi() {
    /**
     * The getter calls obtainRetrofitService again on every read.
     */
    private val roomService: CommonService
        get() = mRepositoryManager.obtainRetrofitService(CommonService::class.java)

    /**
     * Callers that omit type search with "USER_AND_ROOM".
     */
    fun search(keyword: String, type: String = "USER_AND_ROOM"): Observable<BaseResponseWrapper<SearchUserOrRoomResp>> {
        val map = hashMapOf<String, Any>("keyword" to keyword, "type" to type)
        return roomService.search(map)
    }

    fun getCountries(): Observable<BaseResponseWrapper<List<Country>>> {
        // The empty map is still passed because the service method takes a parameter map.
        val map = hashMapOf<String, Any>()
        return roomService.getCountries(map)
    }

    fun getCountriesByCm(): Observable<BaseResponseWrapper<List<Country>>> {
        val map = hashMapOf<String, Any>()
        return roomService.getCountriesByCm(map)
    }

    fun getStartSetting(): Observable<BaseResponseWrapper<StartSetting>> {
        val map = hashMapOf<String, Any>()
        map["platform"] = 1
        // A missing device ID is sent as an empty string, so the map always holds the platform,
        // deviceId and version keys.
        map["deviceId"] = ApiRequestHelper.getDeviceId() ?: ""
        map["version"] = ApiRequestHelper.versionCode
        return roomService.getStartSetting(map)
    }

    fun getWebPathConfig(): Observable<BaseResponseWrapper<WebPath>> {
        val map = hashMapOf<String, Any>()
        return roomService.getWebPathConfig(map)
    }

    fun listDescription(idList: String): Observable<BaseResponseWrapper<List<DescriptionVO>>> {
        val list = arrayListOf<String>()
        // The single string is wrapped in a one-element list, so passing "7" sends idList as
        // ["7"].
        list.add(idList)
        val map = hashMapOf<String, Any>("idList" to list)
        return roomService.listDescription(map)
    }

    fun listEmoji(scene: Int): Observable<BaseResponseWrapper<List<EmojiBase>>> {
        val map = hashMapOf<String, Any>("scene" to scene)
        return roomService.listEmoji(map)
    }

    fun listPhrases(scene: Int): Observable<BaseResponseWrapper<List<PhraseVo>>> {
        val map = hashMapOf<String, Any>("scene" to scene)
        return roomService.listPhrases(map)
    }
}
