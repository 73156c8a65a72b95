/*
 * Holds invitation rewards, draw count and profit totals; each field is nullable and defaults to
 * empty or zero.
 */
package live.dimo.iDimo.entity.kingdom

data class KdInvitationResp(
    /**
     * 奖励列表
     */
    val actItems: List<ActItem>? = emptyList(),
    /**
     * 抽奖次数
     */
    val drawNum: Int? = 0,
    /**
     * 收益说明
     */
    val profitRemark: String? = "",
    /**
     * 当月收益
     */
    val thisMonthProfit: Double? = 0.00,
    /**
     * 总收益
     */
    val totalProfit: Double? = 0.00
)
