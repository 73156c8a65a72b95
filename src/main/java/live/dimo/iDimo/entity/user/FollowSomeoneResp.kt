package live.dimo.iDimo.entity.user

/**
 * 关注一个用户返回信息
 *
 * {
 *  follower: 对方是否关注我
 * }
 */
data class FollowSomeoneResp(val follower: Boolean? = false)
