package live.dimo.iDimo.api.service

import kotlin.jvm.JvmSuppressWildcards
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.rich.LevelGiftPrize
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 任务弹窗接口
 */
@JvmSuppressWildcards
interface TaskService {
    /**
     * 弹窗更新
     */
    @POST("task/updatePopStatus")
    fun updatePopStatus(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<Any>>


    /**
     * 任务弹窗
     */
    @POST("task/getPrizeList")
    fun getPrizeList(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<HashMap<String, List<LevelGiftPrize>>>>

}
