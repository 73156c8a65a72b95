/*
 * Holds two Retrofit calls that take a full URL at call time instead of a path relative to the
 * base URL. One is a streaming PUT upload with caller-supplied headers that returns the raw
 * response body. The other is a POST whose reply is read as fastjson's JSONObject, with no
 * response wrapper.
 */
package live.dimo.iDimo.api.service

import com.alibaba.fastjson2.JSONObject
import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Streaming
import retrofit2.http.Url

@kotlin.jvm.JvmSuppressWildcards
interface ApiService {
    @PUT
    @Streaming
    fun apiUploadFile(
        @HeaderMap headers: Map<String, @kotlin.jvm.JvmSuppressWildcards Any>,
        @Url url: String,
        @Body body: RequestBody
    ): Observable<ResponseBody>

    /**
     * H5调用App方法
     */
    @POST
    fun h5InvokeApp(@Url url: String, @Body map: Map<String, Any>): Observable<JSONObject>

}
