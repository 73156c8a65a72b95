/*
 * Holds a user's levels, balances and string-keyed maps, each nullable with a default.
 */
package live.dimo.iDimo.entity.user

data class AppUserAssert(
    val benefits: HashMap<String, String>? = null,
    val dressups: HashMap<String, String>? = null,
    val vipBenefits: HashMap<String, String>? = null,
    val vipLevel: Int? = 0,
    var hiRemindSwitch: Boolean? = null,
    var hideInRoom: Boolean? = null,
    val richLevel: Int? = 0,
    val charmLevel: Int? = 0,
    val diamond: Double? = 0.0,
    val agentDiamond: Double? = 0.0,
    val exp: Double? = 0.0,
    val expExpireToday: Double? = 0.0
)
