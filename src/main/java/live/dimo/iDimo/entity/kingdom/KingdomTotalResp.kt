/*
 * Carries a kingdom's summary figures: member and new-member counts, plus total, cumulative,
 * per-source (game, gift, room) and estimated per-source profits.
 */
package live.dimo.iDimo.entity.kingdom

/**
 * Every field is nullable with a zero default, so an omitted value reads as 0 or 0.0, while an
 * explicit null stays null.
 */
data class KingdomTotalResp(
    val memberCnt: Int? = 0,        // 成员数
    val totalProfit: Double? = 0.0,         // 总收益
    val allProfit: Double? = 0.0,           // 累积总收益
    val gameProfit: Double? = 0.0,          // 游戏收益
    val giftProfit: Double? = 0.0,          // 礼物收益
    val roomProfit: Double? = 0.0,          // 房间收益
    val roomProfitExp: Double? = 0.0,       // 房间预估收益
    val gameProfitExp: Double? = 0.0,       // 游戏预估收益
    val giftProfitExp: Double? = 0.0,       // 礼物预估收益
    val newMemberCnt: Int? = 0      // 新增成员数
) {
    override fun toString(): String {
        return "KingdomTotalResp(memberCnt=$memberCnt, totalProfit=$totalProfit," +
                " allProfit=$allProfit, gameProfit=$gameProfit, " +
                "giftProfit=$giftProfit, roomProfit=$roomProfit, " +
                "roomProfitExp=$roomProfitExp, gameProfitExp=$gameProfitExp, " +
                "giftProfitExp=$giftProfitExp, newMemberCnt=$newMemberCnt)"
    }
}
