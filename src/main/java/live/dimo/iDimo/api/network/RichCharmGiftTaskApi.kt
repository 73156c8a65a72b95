/*
 * Builds request-parameter maps for level, gift, VIP, task and benefit queries and hands each to a
 * matching RichCharmGiftTaskService call. Every method follows the same path: it fills a HashMap,
 * casts the inherited mRepositoryManager to RepositoryManager, creates the service and returns its
 * Observable unchanged. No state is kept between calls, so they can be made in any order.
 */
package live.dimo.iDimo.api.network

import com.jess.arms.integration.RepositoryManager

import java.util.HashMap

import live.dimo.iDimo.api.BaseRequestApi
import live.dimo.iDimo.api.service.RichCharmGiftTaskService
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.rich.LevelGiftVO
import live.dimo.iDimo.entity.rich.LevelRichVO
import live.dimo.iDimo.entity.rich.RichPower
import live.dimo.iDimo.entity.rich.RichTask

import io.reactivex.Observable

class RichCharmGiftTaskApi : BaseRequestApi() {

    /**
     * The map stays empty, so the request carries no parameters. The cast needs mRepositoryManager
     * to be a RepositoryManager at runtime, or a ClassCastException is thrown.
     */
    fun myGift(): Observable<BaseResponseWrapper<LevelGiftVO>> {
        val map = HashMap<String, Any>()
        return (mRepositoryManager as RepositoryManager).create(RichCharmGiftTaskService::class.java).myGift(map)
    }

    fun myRich(): Observable<BaseResponseWrapper<LevelRichVO>> {
        val map = HashMap<String, Any>()
        return (mRepositoryManager as RepositoryManager).create(RichCharmGiftTaskService::class.java).myRich(map)
    }

    /**
     * Returns the same LevelRichVO type as myRich; only the service method called differs.
     */
    fun myCharm(): Observable<BaseResponseWrapper<LevelRichVO>> {
        val map = HashMap<String, Any>()
        return (mRepositoryManager as RepositoryManager).create(RichCharmGiftTaskService::class.java).myCharm(map)
    }

    /**
     * The public name differs from the service's task method it delegates to.
     */
    fun richTask(): Observable<BaseResponseWrapper<RichTask>> {
        val map = HashMap<String, Any>()
        return (mRepositoryManager as RepositoryManager).create(RichCharmGiftTaskService::class.java).task(map)
    }

    fun benefits(): Observable<BaseResponseWrapper<List<RichPower>>> {
        val map = HashMap<String, Any>()
        return (mRepositoryManager as RepositoryManager).create(RichCharmGiftTaskService::class.java).benefits(map)
    }

    fun myVip(): Observable<BaseResponseWrapper<LevelGiftVO>> {
        val map = HashMap<String, Any>()
        return (mRepositoryManager as RepositoryManager).create(RichCharmGiftTaskService::class.java).myVip(map)
    }
    /**
     * The only method here that sends a parameter: for id 3 the map is {"id": 3}, with the Int
     * boxed as Any.
     */
    fun vipBenefits(id:Int): Observable<BaseResponseWrapper<List<RichPower>>> {
        val map = hashMapOf<String, Any>("id" to id)
        return (mRepositoryManager as RepositoryManager).create(RichCharmGiftTaskService::class.java).vipBenefits(map)
    }

}
