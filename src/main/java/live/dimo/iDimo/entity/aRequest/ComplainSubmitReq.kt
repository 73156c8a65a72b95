/*
 * Request data for submitting a complaint with busId, busType, text and complaint type; toString
 * prints all four fields.
 */
package live.dimo.iDimo.entity.aRequest

// 投诉-提交
data class ComplainSubmitReq(
    val busId: Int? = 0,
    val busType: Int? = 0,
    val complainText: String? = "",
    val complainType: Int? = 0,
) {
    override fun toString(): String {
        return "ComplainSubmitReq(busId=$busId, busType=$busType, complainText=$complainText, complainType=$complainType)"
    }
}
