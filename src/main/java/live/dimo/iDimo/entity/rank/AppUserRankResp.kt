/*
 * Groups a list of RankItem entries with a separate myInfo entry and a leftSeconds count.
 */
package live.dimo.iDimo.entity.rank

data class AppUserRankResp(
    val leftSeconds: Int? = 0,
    val list: List<RankItem>? = listOf(),
    val myInfo: RankItem? = null
)
