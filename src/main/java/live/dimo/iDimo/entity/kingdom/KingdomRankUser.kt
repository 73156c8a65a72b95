package live.dimo.iDimo.entity.kingdom

/**
 * Every field is nullable despite non-null defaults, so readers must still handle null.
 */
data class KingdomRankUser(
    val rank: Int? = 0,           // 排序号
    val avatar: String? = "",          // 头像地址
    val avatarFrame: String? = "",     // 头像框地址
    val nickname: String? = "",        // 昵称
    val sex: Int? = 0,                // 性别
    val userCode: Int? = 0,           // 用户 ID
    val userShowCode: Int? = 0,       // 用户展示 ID
    val value: Double? = 0.0,             // 主数值
    val subValue: Double? = 0.0,          // 辅助数值
   )
