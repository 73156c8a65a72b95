/*
 * Retrofit calls for a room's rocket: getInfo reads RoomRocketInfo and draw returns a
 * LevelGiftPrize. Both send a new request on each subscription.
 */
package live.dimo.iDimo.api.service

import kotlin.jvm.JvmSuppressWildcards
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.rich.LevelGiftPrize
import live.dimo.iDimo.entity.rocket.RoomRocketInfo
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface RocketService {
    /**
     *  查询火箭
     */
    @POST("room/rocket/getInfo")
    fun getInfo(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<RoomRocketInfo>>

    /**
     * 火箭抽奖
     */
    @POST("room/rocket/draw")
    fun draw(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<LevelGiftPrize>>
}
