/*
 * Sends, configures, lists and grabs lucky bags through the LuckyBag service. Each method obtains
 * the service from mRepositoryManager and returns its Observable without mapping the response.
 */
package live.dimo.iDimo.api.network

import live.dimo.iDimo.api.BaseRequestApi
import live.dimo.iDimo.api.service.LuckyBag
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.chatroom.LuckyBagConfig
import live.dimo.iDimo.entity.chatroom.LuckyBagSendReq
import live.dimo.iDimo.entity.chatroom.RoomLuckyBagInfo
import live.dimo.iDimo.entity.kingdom.KdGmPrize
import io.reactivex.Observable

class LuckyApi : BaseRequestApi() {

    /**
     * The request object is passed whole, while the other methods wrap a single Int in a one-entry
     * map.
     */
    fun send(param: LuckyBagSendReq): Observable<BaseResponseWrapper<Any>> {
        return mRepositoryManager.obtainRetrofitService(LuckyBag::class.java).send(param)
    }

    fun getConfig(type: Int): Observable<BaseResponseWrapper<LuckyBagConfig>> {
        val map = hashMapOf<String, Any>("type" to type)
        return mRepositoryManager.obtainRetrofitService(LuckyBag::class.java).getConfig(map)
    }

    /**
     * roomCode is the only key sent. The response is a list with one entry per lucky bag in that
     * room.
     */
    fun getInfo(roomCode: Int): Observable<BaseResponseWrapper<List<RoomLuckyBagInfo>>> {
        val map = hashMapOf<String, Any>("roomCode" to roomCode)
        return mRepositoryManager.obtainRetrofitService(LuckyBag::class.java).getInfo(map)
    }

    /**
     * Grabbing is keyed by luckyBagId alone, and the response carries the prize as a KdGmPrize.
     */
    fun grab(luckyBagId: Int): Observable<BaseResponseWrapper<KdGmPrize>> {
        val map = hashMapOf<String, Any>("luckyBagId" to luckyBagId)
        return mRepositoryManager.obtainRetrofitService(LuckyBag::class.java).grab(map)
    }
}
