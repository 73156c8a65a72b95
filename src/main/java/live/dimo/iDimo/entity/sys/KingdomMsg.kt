/*
 * Message with a type code, gift, room code and Double amount, where the numeric fields default to
 * zero.
 */
package live.dimo.iDimo.entity.sys

import live.dimo.iDimo.entity.gift.SimpleGift

class KingdomMsg(
    var fromType: Int? = 0,
    var fromObj: SimpleGift? = null,
    var fromRoomCode: Int? = 0,
    var amount: Double? = 0.0
) : MsgBase<Any>()
