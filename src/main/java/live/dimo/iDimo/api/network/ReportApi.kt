/*
 * Loads complaint types for a business type and submits a complaint, both through ReportService,
 * returning each call's Observable as it is.
 */
package live.dimo.iDimo.api.network

import live.dimo.iDimo.api.BaseRequestApi
import live.dimo.iDimo.api.service.ReportService
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.aRequest.ComplainSubmitReq
import live.dimo.iDimo.entity.home.ComplainType
import io.reactivex.Observable

class ReportApi : BaseRequestApi() {

    fun listTypes(busType: Int): Observable<BaseResponseWrapper<List<ComplainType>>> {
        // busType is the only query key, and it selects which complaint types are listed.
        val map = hashMapOf<String, Any>("busType" to busType)
        return mRepositoryManager.obtainRetrofitService(ReportService::class.java).listTypes(map)
    }


    /**
     * The complaint object is sent whole, and the reply's data is left untyped.
     */
    fun submit(params: ComplainSubmitReq): Observable<BaseResponseWrapper<Any>> {
        return mRepositoryManager.obtainRetrofitService(ReportService::class.java).submit(params)
    }


}
