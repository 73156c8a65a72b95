/*
 * Sends draw requests and fetches the prize pool through PrizeService. The three draw methods
 * build the same drawCount and roomCode map and differ only in the endpoint they call. prizeList
 * sends an empty map.
 */
package live.dimo.iDimo.api.network

import java.util.HashMap
import live.dimo.iDimo.api.BaseRequestApi
import live.dimo.iDimo.api.service.PrizeService
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.prize.DrawPrizeVO
import live.dimo.iDimo.entity.prize.DrawResp
import io.reactivex.Observable

class PrizeApi : BaseRequestApi() {

    /**
     * 抽奖
     */
    fun draw(drawCount: Int, roomCode: Int): Observable<BaseResponseWrapper<DrawResp>> {
        // drawCount and roomCode are sent exactly as given, with no range check in this method.
        val map = hashMapOf<String, Any>("drawCount" to drawCount, "roomCode" to roomCode)
        return mRepositoryManager.obtainRetrofitService(PrizeService::class.java).draw(map)
    }

    /**
     * 奖池
     */
    fun prizeList(): Observable<BaseResponseWrapper<List<DrawPrizeVO>>> {
        // No fields are added, so the prize pool request has no parameters of its own.
        val map = HashMap<String, Any>()
        return mRepositoryManager.obtainRetrofitService(PrizeService::class.java).prizeList(map)
    }


    /**
     * 进房抽奖
     */
    fun joinRoomDraw(drawCount: Int, roomCode: Int): Observable<BaseResponseWrapper<DrawResp>> {
        // The parameters match draw; only the service method differs.
        val map = hashMapOf<String, Any>("drawCount" to drawCount, "roomCode" to roomCode)
        return mRepositoryManager.obtainRetrofitService(PrizeService::class.java).joinRoomDraw(map)
    }


    /**
     * 麦位
     */
    fun onSeatDraw(drawCount: Int, roomCode: Int): Observable<BaseResponseWrapper<DrawResp>> {
        // These are the same two keys as draw and joinRoomDraw, sent to the seat draw endpoint.
        val map = hashMapOf<String, Any>("drawCount" to drawCount, "roomCode" to roomCode)
        return mRepositoryManager.obtainRetrofitService(PrizeService::class.java).onSeatDraw(map)
    }

}
