/*
 * Pairs a gift configuration with its present request; both start null.
 */
package live.dimo.iDimo.entity.gift

import live.dimo.iDimo.entity.aRequest.PresentGiftReq

//赠送礼物实体包装类
class RewardWrap {
    var gift:GiftConfigAppResp? = null

    var presentGift:PresentGiftReq? = null
}
