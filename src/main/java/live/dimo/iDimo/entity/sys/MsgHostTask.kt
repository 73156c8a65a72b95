/*
 * @Keep holder of a user, a room code and a gift icon string.
 */
package live.dimo.iDimo.entity.sys

import androidx.annotation.Keep

import live.dimo.iDimo.entity.recharge.ItemCoinMerchant

@Keep
data class MsgHostTask(
    var userInfo: ItemCoinMerchant? = null,
    var roomCode: Int? = 0,
    var giftIcon: String? = null
) {
    /**
     * Gives the same text as the generated data-class toString, so the defaults print
     * MsgHostTask(userInfo=null, roomCode=0, giftIcon=null).
     */
    override fun toString() =
        "MsgHostTask(userInfo=$userInfo, roomCode=$roomCode, giftIcon=$giftIcon)"
}
