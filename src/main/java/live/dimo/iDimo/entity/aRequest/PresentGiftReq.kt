package live.dimo.iDimo.entity.aRequest

/**
 * quantity defaults to 1, so leaving it out sends one gift.
 */
data class PresentGiftReq(
    val giftId: Int? = 0,
    val giftScenes: Int? = 0,
    val quantity: Int? = 1,
    val roomCode: Int? = 0,
    val toUserCodeList: List<Int>? = emptyList(),
) {
    /** Start time and running count of a gift combo, copied onto the sent gift after success. */
    var giftContinuousTime: Long? = null
    var giftContinuousNum: Int? = null
}
