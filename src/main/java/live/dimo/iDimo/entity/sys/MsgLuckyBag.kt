/*
 * Lucky-bag message with its own sender, room code (default 0) and RoomLuckyBagInfo; it does not
 * extend MsgBase, so it has no extraList.
 */
package live.dimo.iDimo.entity.sys

import androidx.annotation.Keep

import live.dimo.iDimo.entity.chatroom.RoomLuckyBagInfo
import live.dimo.iDimo.entity.recharge.ItemCoinMerchant

@Keep
data class MsgLuckyBag(
    var fromUser: ItemCoinMerchant? = null,
    var fromRoomCode: Int? = 0,
    var fromObj: RoomLuckyBagInfo? = null
)
