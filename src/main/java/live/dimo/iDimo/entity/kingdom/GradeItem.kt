package live.dimo.iDimo.entity.kingdom

/**四级 条目 */
data class GradeItem(
    val avatar: String? = "",
    val avatarFrame: String? = "",
    val count: Int? = 0,
    val nickname: String? = "",
    val profit: Double? = 0.0,
    val userCode: Int? = 0,
    val userShowCode: Int? = 0,
    val identity: Int? = 1,
    val bindTime: String? = "",
    val leaderProfit: Double? = 0.0,
    val teamMembers: Int? = 0,
    val teamProfit: Double? = 0.0,
)
