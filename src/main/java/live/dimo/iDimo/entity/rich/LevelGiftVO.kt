/*
 * Immutable level summary holding the current and next level and amount, a LevelRichItem list and
 * monthAcquired prizes; every field is nullable but defaults to a non-null value.
 */
package live.dimo.iDimo.entity.rich

data class LevelGiftVO(
    val amount: Long? = 0,
    val level: Int? = 0,
    val levelList: List<LevelRichItem>? = listOf(),
    val monthAcquired: List<LevelGiftPrize>? = listOf(),
    val nextAmount: Long? = 0,
    val nextLevel: Int? = 0,
    val needAmount: Int? = 0,
    val remain: Boolean? = false
)
