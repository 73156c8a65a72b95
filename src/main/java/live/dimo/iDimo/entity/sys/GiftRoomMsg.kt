/*
 * Gift message naming the recipient, the source room code (0 by default, not null) and a
 * SimpleGift.
 */
package live.dimo.iDimo.entity.sys

import live.dimo.iDimo.entity.gift.SimpleGift
import live.dimo.iDimo.entity.recharge.ItemCoinMerchant

class GiftRoomMsg(
    var toUser: ItemCoinMerchant? = null,
    var fromRoomCode: Int? = 0,
    var fromObj: SimpleGift? = null
) : MsgBase<Any>()
