/*
 * Holds a joined room's live state (token, counts, seats, PK, rocket and lottery data) on top of
 * the room settings inherited from CreateRoomReq. copyBase reads those settings into a fresh
 * CreateRoomReq, and updateByChange writes an edited one back, leaving roomCode unchanged.
 */
package live.dimo.iDimo.entity.chatroom

import live.dimo.iDimo.entity.aRequest.CreateRoomReq
import live.dimo.iDimo.entity.common.UrlPath
import live.dimo.iDimo.entity.pk.RoomPkInfo
import live.dimo.iDimo.entity.rocket.RoomRocketInfo
import com.alibaba.fastjson2.annotation.JSONField

data class JoinRoomInfo(
    val agoraToken: String? = "",
    var followed: Boolean? = false,
    val onlineUserCount: Int? = 0,
    val ownerCode: Int? = 0,
    val ownerShowCode: Int? = 0,
    var role: Int? = 0,
    //系统消息
    val sysNotices: List<String>? = emptyList(),
    var top3RichList: List<UrlPath>? = emptyList(),
    val welcome: String? = "",
    var animation: Boolean? = false,
    //房间内是否隐藏开关
    val hideInRoom: Boolean? = null,
    //是否开启PK模式
    var roomPkInfo: RoomPkInfo? = null,
    var roomRocketInfo: RoomRocketInfo? = null,
    var luckyLotteryPool: GmLuckyLotteryPool? = null,
    var roomLuckyBagInfo: MutableList<RoomLuckyBagInfo>? = null,
    var popDraw: Boolean? = false,
) : CreateRoomReq() {
    // Builds or pads the seat list so it holds seatCount seats (12 when unknown)
    var seats: ArrayList<ChatRoomSeatInfo>? = null
        get() {
            // A null or empty list is rebuilt with seats numbered from 1. With seatCount 0 the
            // range is empty, so the list stays empty and is rebuilt on every read.
            if (field.isNullOrEmpty()) {
                field = arrayListOf()
                for (i in 1..(seatCount ?: 12)) {
                    field?.add(ChatRoomSeatInfo().apply {
                        seatSeq = i
                    })
                }
            }
            // The list only grows: with 8 seats and seatCount 10 it adds seatSeq 9 and 10. A
            // longer list is left as it is.
            if ((seatCount ?: 12) > (field?.size ?: 12)) {
                for (i in (field!!.size + 1)..(seatCount ?: 12)) {
                    field?.add(ChatRoomSeatInfo().apply {
                        seatSeq = i
                    })
                }
            }
            return field
        }

    /**
     * Returns a separate CreateRoomReq with only the inherited settings, roomCode included.
     */
    fun copyBase() = CreateRoomReq().let {
        it.roomCode = roomCode
        it.roomShowCode = roomShowCode
        it.name = name
        it.countryCode = countryCode
        it.type = type
        it.seatCount = seatCount
        it.gameId = gameId
        it.roomGmId = roomGmId
        it.theme = theme
        it.star = star
        it.music = music
        it.hasPwd = hasPwd
        it.gmInfo = gmInfo
        it.roomGmInfo = roomGmInfo
        it
    }

    /**
     * Left out of fastjson2 output. Any non-null roomPkInfo counts as PK on.
     */
    @JSONField(serialize = false)
    fun openPK() : Boolean {
        return roomPkInfo != null
    }

    /**
     * roomCode is not copied, so the room keeps its code.
     */
    fun updateByChange(param: CreateRoomReq) {
        roomShowCode = param.roomShowCode
        name = param.name
        countryCode = param.countryCode
        type = param.type
        seatCount = param.seatCount
        gameId = param.gameId
        roomGmId = param.roomGmId
        theme = param.theme
        star = param.star
        music = param.music
        hasPwd = param.hasPwd
        gmInfo = param.gmInfo
        roomGmInfo = param.roomGmInfo
    }
}
