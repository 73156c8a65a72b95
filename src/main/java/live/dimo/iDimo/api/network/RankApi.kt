/*
 * Requests ranking lists from RankService. getList sends a GetListReq object as it is, while
 * kingdomRank builds a two-key map from its arguments.
 */
package live.dimo.iDimo.api.network

import live.dimo.iDimo.api.BaseRequestApi
import live.dimo.iDimo.api.service.RankService
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.rank.AppUserRankResp
import live.dimo.iDimo.entity.rank.GetListReq
import io.reactivex.Observable

/**
 * 排行榜api
 */
class RankApi : BaseRequestApi() {
    /**
     * 获取排行榜
     */
    fun getList(param: GetListReq): Observable<BaseResponseWrapper<AppUserRankResp>> =
            mRepositoryManager.obtainRetrofitService(RankService::class.java).getList(param)

    /**
     * 王国排行榜
     */
    fun kingdomRank(type: String, rangeType: Int): Observable<BaseResponseWrapper<AppUserRankResp>> {
        // type and rangeType go out unchanged, with no check on their values.
        val map = hashMapOf("type" to type, "rangeType" to rangeType)
        return mRepositoryManager.obtainRetrofitService(RankService::class.java).kingdomRank(map)
    }

}
