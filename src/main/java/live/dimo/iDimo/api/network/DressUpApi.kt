/*
 * Builds the dress-up requests: paged listings filtered by type, and buying and wearing items by
 * id. myDressup and store build the same page-plus-type map, but myDressup returns a plain list
 * while store returns a paged list. Each method returns the DressUpService Observable unchanged.
 */
package live.dimo.iDimo.api.network

import live.dimo.iDimo.api.BaseRequestApi
import live.dimo.iDimo.api.service.DressUpService
import live.dimo.iDimo.common.createPageMap
import live.dimo.iDimo.entity.BasePageInfoList
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.dress.DressUpVO
import io.reactivex.Observable

class DressUpApi : BaseRequestApi() {
    private val service: DressUpService
        get() = mRepositoryManager.obtainRetrofitService(DressUpService::class.java)

    fun myDressup(
        type: Int,
        page: Int,
        pageSize: Int? = null
    ): Observable<BaseResponseWrapper<List<DressUpVO>>> {
        // The map that createPageMap returns is mutable, so the type is added to it before the
        // call.
        val map = createPageMap(page, pageSize)
        map["type"] = type
        return service.myDressup(map)
    }

    fun purchase(id: Int): Observable<BaseResponseWrapper<Any>> {
        val map = hashMapOf<String, Any>("id" to id)
        return service.purchase(map)
    }

    fun store(
        type: Int,
        page: Int,
        pageSize: Int? = null
    ): Observable<BaseResponseWrapper<BasePageInfoList<DressUpVO>>> {
        val map = createPageMap(page, pageSize)
        map["type"] = type
        return service.store(map)
    }

    fun wear(type: Int, id: Int): Observable<BaseResponseWrapper<Any>> {
        // Wearing sends both the item type and the item id in one map.
        val map = hashMapOf<String, Any>("type" to type, "id" to id)
        return service.wear(map)
    }
}
