/*
 * Retrofit lottery calls: the new-user prize list and draw, plus the draws on joining a room and
 * on taking a seat. The three draw calls share the DrawResp result type, so one handler can read
 * any of them.
 */
package live.dimo.iDimo.api.service

import kotlin.jvm.JvmSuppressWildcards
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.prize.DrawPrizeVO
import live.dimo.iDimo.entity.prize.DrawResp
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface PrizeService {

    //新用户抽奖
    @POST("lottery/newUser/prizeList")
    fun prizeList(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<List<DrawPrizeVO>>>

    @POST("lottery/newUser/draw")
    fun draw(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<DrawResp>>


    // 进房间抽奖
    @POST("lottery/joinRoom/draw")
    fun joinRoomDraw(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<DrawResp>>

    // 上麦抽奖
    @POST("lottery/onseat/draw")
    fun onSeatDraw(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<DrawResp>>
}
