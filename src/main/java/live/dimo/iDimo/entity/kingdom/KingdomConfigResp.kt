/*
 * Carries kingdom configuration: policy link, inviter and invitee images, a kingdom flag, level
 * prizes, share data and QR code.
 */
package live.dimo.iDimo.entity.kingdom

import live.dimo.iDimo.entity.common.ShareBean
import live.dimo.iDimo.entity.rich.LevelGiftPrize

data class KingdomConfigResp(
    val policyUrl: String? = "",
    val inviteeImg: String? = "",
    val inviterImg: String? = "",
    val kingdom: Boolean? = false,
    val prizes: List<LevelGiftPrize>? = emptyList(),
    val share: ShareBean? = null,
    val qrCode: String? = null
    )
