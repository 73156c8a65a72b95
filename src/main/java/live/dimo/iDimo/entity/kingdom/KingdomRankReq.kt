/*
 * Holds kingdom ranking data: date, end time, user list, own entry and nested prize lists.
 */
package live.dimo.iDimo.entity.kingdom

import live.dimo.iDimo.entity.prize.DrawPrizeVO

data class KingdomRankReq(
    val date: String? = "",
    val endTime: Int? = 0,
    val list: List<KingdomRankUser>? = null,
    val myInfo: KingdomRankUser? = null,
    val prizes: List<List<DrawPrizeVO>>? = null
)
