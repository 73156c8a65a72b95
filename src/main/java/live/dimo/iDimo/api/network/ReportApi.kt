package live.dimo.iDimo.api.network

import cc.j_2
import live.dimo.iDimo.api.BaseRequestApi
import live.dimo.iDimo.api.service.ReportService
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.aRequest.ComplainSubmitReq
import live.dimo.iDimo.entity.home.ComplainType
import me.p_2

class ReportApi : BaseRequestApi() {

    /**
     * busType is the only filter sent when listing complaint types.
     */
    fun listTypes(busType: Int): p_2<BaseResponseWrapper<List<ComplainType>>> {
        val map = hashMapOf<String, Any>("busType" to busType)
        return (mRepositoryManager as j_2).a(ReportService::class.java).listTypes(map)
    }


    /**
     * The request object is sent unchanged, and the result data is untyped.
     */
    fun submit(params: ComplainSubmitReq): p_2<BaseResponseWrapper<Any>> {
        return (mRepositoryManager as j_2).a(ReportService::class.java).submit(params)
    }


}
