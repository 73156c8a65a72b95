package live.dimo.iDimo.entity.kingdom

/**
 * identity defaults to 1, so a member built without it counts as 1; userCode and userShowCode are
 * separate fields that may differ.
 */
data class KingMember(
    /**
     * app Id
     */
    val aid: Int? = 0,
    /**
     * 头像
     */
    val avatar: String? = "",
    /**
     * 框
     */
    val avatarFrame: String? = "",
    /**
     * 绑定时间
     */
    val bindTime: Long? = 0,
    /**
     * 等级
     */
    val level: Int? = 0,
    /**
     * 昵称
     */
    val nickname: String? = "",
    /**
     * 0=保密 1=男 2=女
     */
    val sex: Int? = 0,
    /**
     * 用户code
     */
    val userCode: Int? = 0,
    /**
     * 用户code
     */
    val userShowCode: Int? = 0,
    /**
     * 1=成员 2=徒弟
     */
    val identity: Int? = 1
)
