/*
 * Fetches paged gift and kingdom notice lists. Both methods build the paging map the same way with
 * createPageMap and differ only in the NoticeService endpoint.
 */
package live.dimo.iDimo.api.network

import live.dimo.iDimo.api.BaseRequestApi
import live.dimo.iDimo.api.service.NoticeService
import live.dimo.iDimo.common.createPageMap
import live.dimo.iDimo.entity.BasePageInfoList
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.sys.NoticeBaseMsg
import io.reactivex.Observable

class NoticeApi : BaseRequestApi() {

    /**
     * pageSize defaults to null and is passed unchanged to createPageMap, so how a null size is
     * handled is up to that helper.
     */
    fun giftNotifyList(page: Int, pageSize: Int? = null): Observable<BaseResponseWrapper<BasePageInfoList<NoticeBaseMsg>>> =
            mRepositoryManager.obtainRetrofitService(NoticeService::class.java).giftNotifyList(createPageMap(page, pageSize))

    fun kingdomNotifyList(page: Int, pageSize: Int? = null): Observable<BaseResponseWrapper<BasePageInfoList<NoticeBaseMsg>>> =
            mRepositoryManager.obtainRetrofitService(NoticeService::class.java).kingdomNotifyList(createPageMap(page, pageSize))
}
