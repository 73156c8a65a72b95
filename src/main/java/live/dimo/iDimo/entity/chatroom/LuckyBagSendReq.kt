/*
 * Mutable request fields for sending a lucky bag; every field is nullable and defaults to zero.
 */
package live.dimo.iDimo.entity.chatroom

class LuckyBagSendReq(
    /** 房间Id **/
    var roomCode: Int? = 0,
    /** 总金额 **/
    var amount: Int? = 0,
    /** 红包个数 **/
    var grabCount: Int? = 0,
    var type: Int? = 0,
    var divideType: Int? =0,
    /** 开奖时间 **/
    var openMins: Int? = 0
)
