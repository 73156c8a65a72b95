/*
 * Immutable entry holding LevelGiftPrize and RichPower lists; amount is kept as a String here,
 * while LevelGiftVO stores amounts as Long.
 */
package live.dimo.iDimo.entity.rich

data class LevelRichItem(
    val amount: String? = "",
    val levelBig: Int? = 0,
    val levelIcon: String? = "",
    val levelName: String? = "",
    val levelSeq: Int? = 0,
    val prizeList: List<LevelGiftPrize>? = listOf(),
    val benefits: List<RichPower>? = listOf()
)
