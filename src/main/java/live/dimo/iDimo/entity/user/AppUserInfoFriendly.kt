package live.dimo.iDimo.entity.user

/**
 * 实体类表示用户信息
 *
 * {
 *  avatar: 头像
 *  avatarFrame: 头像框
 *  birthday: 生日
 *  countryCode: 所在国家
 *  live: 是否在直播
 *  nickname: 用户昵称
 *  online: 是否在线
 *  roomCode: 自己的房间
 *  roomShowCode: 房间号
 *  sex: 性别
 *  identity: 身份
 *  userCode: 用户代码
 *  userShowCode: 用户代码
 *  bound: 是否绑定游戏角色
 *  charmLevel: 魅力等级
 *  richLevel: 财富等级
 *  vipLevel: vip等级
 *  allMedals: 所有勋章
 *  followed: 是否已经关注
 *  follower: 对方是否关注我
 *  blacklistedHe: 是否被对方拉黑
 * }
 */
data class AppUserInfoFriendly(
        val avatar: String? = "",
        val avatarFrame: String? = "",
        val birthday: String? = "",
        val countryCode: String? = "",
        val live: Boolean? = false,
        val nickname: String? = "",
        val online: Boolean? = false,
        val roomCode: Int? = 0,
        val roomShowCode: Int? = 0,
        val sex: Int? = 0,
        val identity: Int? = 1,
        val userCode: Int? = 0,
        val userShowCode: Int? = 0,
        val bound: Boolean? = false,
        val charmLevel: Int? = 0,
        val richLevel: Int? = 0,
        val vipLevel: Int? = 0,
        val allMedals: IntArray? = null,
        var followed: Boolean = false,
        var follower: Boolean? = false,
        var blacklistedHe: Boolean? = false,
        var isFollow: Boolean = false,
        var check: Boolean = false
)
