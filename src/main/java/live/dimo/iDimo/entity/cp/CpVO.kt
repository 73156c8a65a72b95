/*
 * Describes one CP user with avatar, nickname, codes, value and flags.
 */
package live.dimo.iDimo.entity.cp

/**
 * Every field is nullable; identity defaults to 1, other numbers to 0.
 */
data class CpVO(
    val achieve: Boolean? = false,
    val avatar: String? = "",
    val avatarFrame: String? = "",
    val bind: Boolean? = false,
    val cpValue: Int? = 0,
    val inviteType: Int? = 0,
    val nickname: String? = "",
    val userCode: Int? = 0,
    val userShowCode: Int? = 0,
    val identity: Int?=1
)
