/*
 * Three nullable integer lists of lucky bag options, each defaulting to null.
 */
package live.dimo.iDimo.entity.chatroom

data class LuckyBagConfig(
    val amountList: List<Int>? = null,
    val grabCountList: List<Int>? = null,
    val openMinsList: List<Int>? = null,
)
