package live.dimo.iDimo.entity.gift

/**
 * @ClassName RewardGiftResp
 */
data class RewardGiftResp(
    val balance: Any? = 0,
    val gift: SimpleGift? = null,
    val pkRecordId: Long? = 0
)
