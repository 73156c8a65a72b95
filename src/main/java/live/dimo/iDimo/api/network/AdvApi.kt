/*
 * Fetches the advertisements for one display position, sending the AdvType constant's name under
 * the key "posn" and returning the service's Observable unchanged.
 */
package live.dimo.iDimo.api.network

import live.dimo.iDimo.api.BaseRequestApi
import live.dimo.iDimo.api.service.AdvService
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.home.ListAdvResp
import live.dimo.iDimo.ui.base.AdvType
import io.reactivex.Observable

class AdvApi : BaseRequestApi() {
    private val advService: AdvService
        get() = mRepositoryManager.obtainRetrofitService(AdvService::class.java)

    fun listAdvByPosn(type: AdvType): Observable<BaseResponseWrapper<List<ListAdvResp>>> {
        // The constant's own name is what gets sent, so renaming an AdvType constant changes the
        // request value.
        return advService.listByPosn(hashMapOf("posn" to type.name))
    }
}
