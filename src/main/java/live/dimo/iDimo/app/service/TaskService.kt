/*
 * Keeps one shared TaskService that stores task popup states and caches prize lists. When
 * taskPopStatus is set with any true entry, getPrizeList fetches on an io thread, retrying on
 * error. The answer goes to storePrizeData, which copies it into prizeData. Every subscription is
 * registered through addDispose. onDestroy clears the singleton, so the next getInstance builds a
 * fresh service with empty caches.
 */
package live.dimo.iDimo.app.service

import live.dimo.iDimo.api.network.TaskApi
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.rich.LevelGiftPrize
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import io.reactivex.schedulers.Schedulers

class TaskService : ServiceTemplate() {

    /**存放奖励数据*/
    var prizeData: HashMap<String?, List<LevelGiftPrize>>? = null
        private set

    /**存放弹框状态*/
    var taskPopStatus: HashMap<String?, Boolean>? = null
        set(data) {
            // A null or empty map is ignored, so the previous status map stays in place and no
            // fetch starts.
            if (data.isNullOrEmpty()) {
                return
            }
            field = data
            //1个弹框状态为true就请求奖励数据
            data.forEach {
                // Only the first true entry matters: return ends the loop, so a map with several
                // true values still sends one request.
                if (it.value) {
                    getPrizeList()
                    field = data
                    return
                }
            }
        }

    /**加入房间弹框状态*/
    var joinPopLock: Boolean? = null

    private val taskApi: TaskApi by lazy { TaskApi() }

    companion object {
        @Volatile
        private var taskService: TaskService? = null

        val instance: TaskService
            @JvmName("instanceValue") get() = getInstance()

        /** Caches the prize lists of a getPrizeList answer in [service]. */
        @Suppress("UNCHECKED_CAST")
        fun storePrizeData(service: TaskService, wrap: BaseResponseWrapper<*>) {
            // A null or empty answer returns early and leaves any earlier prizeData untouched.
            val data = wrap.data as Map<String?, List<LevelGiftPrize>>?
            if (data.isNullOrEmpty()) {
                return
            }
            // The entries are copied into a new HashMap, so prizeData does not share the
            // response's map.
            service.prizeData = HashMap<String?, List<LevelGiftPrize>>().apply { putAll(data) }
        }

        fun getInstance(): TaskService =
            taskService ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two instances.
                taskService ?: TaskService().also { taskService = it }
            }
    }

    /**任务弹框弹出后记录状态*/
    fun updatePopStatus(taskId: Int) {
        taskApi.updatePopStatus(taskId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({}, taskApi.onError).also {
                addDispose(it)
            }
    }

    /**请求奖励数据并缓存*/
    private fun getPrizeList() {
        taskApi.getPrizeList()
            .retryWhen(
                RetryWithDelay(
                    3,
                    6
                )
            ) //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ storePrizeData(this, it) }, taskApi.onError).also {
                addDispose(it)
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference makes getInstance create a new service after destruction instead
        // of returning this one.
        taskService = null
    }

    override fun useEventBus(): Boolean {
        return false
    }
}
