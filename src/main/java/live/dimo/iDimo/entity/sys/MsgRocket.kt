package live.dimo.iDimo.entity.sys

import live.dimo.iDimo.entity.rocket.RoomRocketInfo

/**
 * 火箭信息
 */
data class MsgRocket(
    var fromObj: RoomRocketInfo? = null
)
