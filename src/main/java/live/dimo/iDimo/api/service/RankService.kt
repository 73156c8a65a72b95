package live.dimo.iDimo.api.service

import kotlin.jvm.JvmSuppressWildcards
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.rank.AppUserRankResp
import live.dimo.iDimo.entity.rank.GetListReq
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 排行榜
 */
@JvmSuppressWildcards
interface RankService {

    /**
     * 查询帝国排行榜
     */
    @POST("kingdom/income/rank")
    fun kingdomRank(@Body param: Map<String, Any?>): Observable<BaseResponseWrapper<AppUserRankResp>>

    /**
     * 查询榜单列表
     */
    @POST("list/getList")
    fun getList(@Body param: GetListReq): Observable<BaseResponseWrapper<AppUserRankResp>>

}
