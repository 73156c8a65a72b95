package live.dimo.iDimo.entity.kingdom

/**游戏-周赛 */
data class KdGmPrize(
    var amount: Double? = 0.0,
    var avatar: String? = "",
    var days: Int? = 0,
    var nickname: String? = "",
    var userCode: Int? = 0,
)
