package live.dimo.iDimo.api.service

import kotlin.jvm.JvmSuppressWildcards
import live.dimo.iDimo.entity.BasePageInfoList
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.sys.NoticeBaseMsg
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 消息中心
 */
@JvmSuppressWildcards
interface NoticeService {

    /**
     * (帝国)消息列表
     */
    @POST("kingdom/notifyList")
    fun kingdomNotifyList(@Body param: Map<String, Any?>): Observable<BaseResponseWrapper<BasePageInfoList<NoticeBaseMsg>>>


    /**
     * (礼物等级)消息列表
     */
    @POST("level/gift/notifyList")
    fun giftNotifyList(@Body param: Map<String, Any?>): Observable<BaseResponseWrapper<BasePageInfoList<NoticeBaseMsg>>>

}
