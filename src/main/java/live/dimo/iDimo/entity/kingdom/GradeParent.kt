package live.dimo.iDimo.entity.kingdom

/**四级包装 */
data class GradeParent(
    var count: Int? = 0,
    var level: Int? = 0,
    var ratio: Double? = 0.0,
    var list: MutableList<GradeItem>? = null,
    var parentUserCode: Int? = 0,
    var userCode: Int? = 0,
    var pageNo: Int = 1
)
