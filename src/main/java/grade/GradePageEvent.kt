package grade

/**
 * A request of the kingdom grade tree for one page of children: the [level] to load (2 under a
 * first-level row, 3 under a second-level one), whose children ([userCode]) and which [pageNo].
 */
data class GradePageEvent(val level: Int, val userCode: Int?, val pageNo: Int)
