package live.dimo.iDimo.entity.kingdom

/**四级 行为流水 */
data class ActItem(
    val remark: String? = "",
    val type: Int? = 0,
)
