/*
 * Holds amount, level, benefit flags, level items and next-level values; only level is
 * reassignable.
 */
package live.dimo.iDimo.entity.rich

data class LevelRichVO(
    val amount: Long? = 0,
    val benefits: HashMap<String, Boolean>? = HashMap(),
    var level: Int? = 0,
    val levelList: List<LevelRichItem>? = emptyList(),
    val nextAmount: Long? = 0,
    val nextLevel: Int? = 0
)
