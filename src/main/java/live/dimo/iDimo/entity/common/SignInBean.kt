/*
 * Bundles mode flags, kingdom info, task popup states, update details and shares.
 */
package live.dimo.iDimo.entity.common

import live.dimo.iDimo.entity.aRequest.TextAndFileVo
import live.dimo.iDimo.entity.kingdom.KingdomShare

/**
 * Fields default to false or null when omitted.
 */
data class SignInBean(
    val mode: Boolean? = false,
    val popDraw: Boolean? = false,
    val kingdomInfo: TextAndFileVo? = null,
    val taskPopStatus: HashMap<String, Boolean>? = null,
    val updateInfo: UpdateInfo? = null,
    val kingdomShare: List<KingdomShare>? = null)
