/*
 * Mutable lucky bag state for a room; its nullable number fields default to zero, and the avatar
 * to an empty string.
 */
package live.dimo.iDimo.entity.chatroom

data class RoomLuckyBagInfo(
    /* 总金额 */
    var amount: Int? = 0,
    var divideType: Int? = 0,
    /* 红包ID */
    var luckyBagId: Int? = 0,
    /* 开奖时间 */
    var drawTime: Long? = 0L,
    /* 发送按者的头像 */
    var senderAvatar: String? = "",
    var status: Int? = 0,
    var type: Int? = 0
)
