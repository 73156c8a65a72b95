package live.dimo.iDimo.api.network

import cc.j_2
import live.dimo.iDimo.api.BaseRequestApi
import live.dimo.iDimo.api.service.LuckyBag
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.chatroom.LuckyBagConfig
import live.dimo.iDimo.entity.chatroom.LuckyBagSendReq
import live.dimo.iDimo.entity.chatroom.RoomLuckyBagInfo
import live.dimo.iDimo.entity.kingdom.KdGmPrize
import me.p_2

/**
 * Lucky bag requests: each one either sends a single-key map or passes the request object
 * unchanged.
 */
class LuckyApi : BaseRequestApi() {

    fun send(param: LuckyBagSendReq): p_2<BaseResponseWrapper<Any>> {
        return (mRepositoryManager as j_2).a(LuckyBag::class.java).send(param)
    }

    /**
     * The bag type is the only parameter sent.
     */
    fun getConfig(type: Int): p_2<BaseResponseWrapper<LuckyBagConfig>> {
        val map = hashMapOf<String, Any>("type" to type)
        return (mRepositoryManager as j_2).a(LuckyBag::class.java).getConfig(map)
    }

    fun getInfo(roomCode: Int): p_2<BaseResponseWrapper<List<RoomLuckyBagInfo>>> {
        val map = hashMapOf<String, Any>("roomCode" to roomCode)
        return (mRepositoryManager as j_2).a(LuckyBag::class.java).getInfo(map)
    }

    /**
     * The grab response carries a KdGmPrize rather than bag info.
     */
    fun grab(luckyBagId: Int): p_2<BaseResponseWrapper<KdGmPrize>> {
        val map = hashMapOf<String, Any>("luckyBagId" to luckyBagId)
        return (mRepositoryManager as j_2).a(LuckyBag::class.java).grab(map)
    }
}
