package live.dimo.iDimo.api.network

import cc.j_2
import live.dimo.iDimo.api.BaseRequestApi
import live.dimo.iDimo.api.service.RankService
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.rank.AppUserRankResp
import live.dimo.iDimo.entity.rank.GetListReq
import me.p_2

/**
 * 排行榜api
 */
class RankApi : BaseRequestApi() {
    /**
     * 获取排行榜
     */
    fun getList(param: GetListReq): p_2<BaseResponseWrapper<AppUserRankResp>> =
            (mRepositoryManager as j_2).a(RankService::class.java).getList(param)

    /**
     * 王国排行榜
     */
    fun kingdomRank(type: String, rangeType: Int): p_2<BaseResponseWrapper<AppUserRankResp>> {
        // Both values are sent as given, with no defaults or checks.
        val map = hashMapOf("type" to type, "rangeType" to rangeType)
        return (mRepositoryManager as j_2).a(RankService::class.java).kingdomRank(map)
    }

}
