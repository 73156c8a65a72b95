/*
 * Wraps two endpoints of the api-layer TaskService: one fetches prize lists, returned as a HashMap
 * from string keys to LevelGiftPrize lists, and the other reports the pop status of a single task
 * id.
 */
package live.dimo.iDimo.api.network

import java.util.HashMap
import live.dimo.iDimo.api.BaseRequestApi
import live.dimo.iDimo.api.service.TaskService
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.rich.LevelGiftPrize
import io.reactivex.Observable
import kotlin.collections.hashMapOf

class TaskApi : BaseRequestApi() {
    /**
     * list prize
     */
    fun getPrizeList(): Observable<BaseResponseWrapper<HashMap<String, List<LevelGiftPrize>>>> {
        val map: MutableMap<String, Int> = HashMap()
        return mRepositoryManager.obtainRetrofitService(
            TaskService::class.java
        ).getPrizeList(map)
    }

    /**
     * update pop status
     */
    fun updatePopStatus(tId: Int): Observable<BaseResponseWrapper<Any>> {
        // The task id is sent as an Int under the "taskId" key.
        val map: MutableMap<String, Int> = hashMapOf(
            "taskId" to tId
        )
        return mRepositoryManager.obtainRetrofitService(
            TaskService::class.java
        ).updatePopStatus(map)
    }
}
