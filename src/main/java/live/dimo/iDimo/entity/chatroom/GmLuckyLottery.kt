/*
 * Holds read-only, nullable values: string and Int lists, a nested list of RankItem lists, a
 * Double total and two Longs, all defaulting to empty or zero.
 */
package live.dimo.iDimo.entity.chatroom

import live.dimo.iDimo.entity.rank.RankItem

data class GmLuckyLottery(
    val dateList: List<String>? = emptyList(),
    val endTime: Long? = 0,
    val partAmt: List<Int>? = emptyList(),
    val possibility: String? = "",
    val rankList: List<List<RankItem>>? = emptyList(),
    val totalAmt: Double? = 0.0,
    val ts: Long? = 0
) {
    /**
     * Prints all seven properties by name, in declaration order.
     */
    override fun toString(): String {
        return "GmLuckyLottery(dateList=$dateList, endTime=$endTime, partAmt=$partAmt, possibility=$possibility, rankList=$rankList, totalAmt=$totalAmt, ts=$ts)"
    }
}
