/*
 * Forwards any URL and parameter map to ApiService and returns the response as a bare JSON object
 * rather than a wrapped one.
 */
package live.dimo.iDimo.api.network

import com.alibaba.fastjson2.JSONObject
import live.dimo.iDimo.api.BaseRequestApi
import live.dimo.iDimo.api.service.ApiService
import io.reactivex.Observable

class ApiBaseApi : BaseRequestApi() {
    private val serverService: ApiService
        get() = mRepositoryManager.obtainRetrofitService(ApiService::class.java)

    fun h5InvokeApp(url: String, map: Map<String, Any>?): Observable<JSONObject> =
        serverService.h5InvokeApp(url, map ?: hashMapOf())
}
