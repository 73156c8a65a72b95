package live.dimo.iDimo.api.network

import cc.j_2
import live.dimo.iDimo.api.BaseRequestApi
import live.dimo.iDimo.api.service.NoticeService
import live.dimo.iDimo.common.createPageMap
import live.dimo.iDimo.entity.BasePageInfoList
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.sys.NoticeBaseMsg
import me.p_2

class NoticeApi : BaseRequestApi() {

    /**
     * A null pageSize is passed to createPageMap unchanged. Both notice lists build their paging
     * map the same way.
     */
    fun giftNotifyList(page: Int, pageSize: Int? = null): p_2<BaseResponseWrapper<BasePageInfoList<NoticeBaseMsg>>> =
            (mRepositoryManager as j_2).a(NoticeService::class.java).giftNotifyList(createPageMap(page, pageSize))

    fun kingdomNotifyList(page: Int, pageSize: Int? = null): p_2<BaseResponseWrapper<BasePageInfoList<NoticeBaseMsg>>> =
            (mRepositoryManager as j_2).a(NoticeService::class.java).kingdomNotifyList(createPageMap(page, pageSize))
}
