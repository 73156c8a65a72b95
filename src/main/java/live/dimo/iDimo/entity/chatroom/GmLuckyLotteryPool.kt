/*
 * Holds a mutable, nullable Double total and Long ts, both defaulting to zero.
 */
package live.dimo.iDimo.entity.chatroom

data class GmLuckyLotteryPool(
    var totalAmt: Double? = 0.0,
    var ts: Long? = 0
) {
    override fun toString(): String {
        return "GmLuckyLotteryPool(totalAmt=$totalAmt, ts=$ts)"
    }
}
