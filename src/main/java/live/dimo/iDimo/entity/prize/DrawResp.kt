/*
 * Carries a list of drawn prizes, which is empty by default.
 */
package live.dimo.iDimo.entity.prize

data class DrawResp(val prizeList: List<DrawPrizeVO>? = listOf())
