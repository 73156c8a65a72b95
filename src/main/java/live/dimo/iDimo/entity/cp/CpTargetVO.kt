/*
 * Holds two CpVO lists; each defaults to empty but may be null.
 */
package live.dimo.iDimo.entity.cp

data class CpTargetVO(
    val myCp: List<CpVO>? = listOf(),
    val targetList: List<CpVO>? = listOf()
)
