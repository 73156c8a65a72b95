/*
 * Holds a login result; every property is nullable with a default, so any may be omitted.
 */
package live.dimo.iDimo.entity.union

data class LoginResp(
    val aid: Int? = 0,
    val dn: Int? = 0,
    val userCode: Int? = 0,
    val unionId: String? = "",
    val state: Int? = 0,
    val token: String? = "",
    val defaultAid: Int? = 0,
    val areaList: MutableList<AreaVO>? = null,
    val inviteCodeValid: Boolean? = false
)
