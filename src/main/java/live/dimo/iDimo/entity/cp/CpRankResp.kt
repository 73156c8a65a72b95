/*
 * Ranking payload: a list of CpRankVO rows plus one separate entry.
 */
package live.dimo.iDimo.entity.cp

data class CpRankResp(
    val list: List<CpRankVO>? = listOf(),
    val myInfo: CpRankVO? = null
)
