/*
 * One ranking row pairing two CpVO users with their rank and value.
 */
package live.dimo.iDimo.entity.cp

data class CpRankVO(
    val fromUser: CpVO? = null,
    val rank: Int? = 0,
    val toUser: CpVO? = null,
    val value: Int? = 0
)
