/*
 * Wraps two rocket requests, a prize draw and a room info lookup, by putting a single key into a
 * parameter map and returning the RocketService Observable.
 */
package live.dimo.iDimo.api.network

import com.jess.arms.integration.RepositoryManager

import live.dimo.iDimo.api.BaseRequestApi
import live.dimo.iDimo.api.service.RocketService
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.rich.LevelGiftPrize
import live.dimo.iDimo.entity.rocket.RoomRocketInfo

import io.reactivex.Observable

class RocketApi : BaseRequestApi() {

    /**
     * For rocketId 7 the map sent is {"rocketId": 7}.
     */
    fun draw(rocketId: Int): Observable<BaseResponseWrapper<LevelGiftPrize>> {
        val map = hashMapOf<String, Any>("rocketId" to rocketId)
        return (mRepositoryManager as RepositoryManager).create(RocketService::class.java).draw(map)
    }

    /**
     * The room is identified by the numeric roomCode key.
     */
    fun getInfo(roomCode: Int): Observable<BaseResponseWrapper<RoomRocketInfo>> {
        val map = hashMapOf<String, Any>("roomCode" to roomCode)
        return (mRepositoryManager as RepositoryManager).create(RocketService::class.java).getInfo(map)
    }
}
