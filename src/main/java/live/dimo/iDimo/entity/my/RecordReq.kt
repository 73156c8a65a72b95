/*
 * Holds filter and paging parameters for a record query, and checkParams rewrites unset or invalid
 * ones in place.
 */
package live.dimo.iDimo.entity.my

data class RecordReq(
    var category: String? = null,
    var endTime: String? = null,
    var pageNo: Int? = 0,
    var pageSize: Int? = 0,
    var startTime: String? = null,
    var userCode: Int? = null,
    var currency: Int? = 1,
) {
    /**
     * Example: pageNo 0, pageSize null, userCode -5 and startTime "" become pageNo 1, pageSize 20,
     * userCode null and startTime null, while currency is left unchanged.
     */
    fun checkParams() {
        this.pageNo.takeIf { it == null || it ==0 }?.let{this.pageNo = 1}
        this.pageSize.takeIf { it == null || it ==0  }?.let{this.pageSize = 20}
        this.userCode.takeIf { (it?:0) <= 0 }?.let{this.userCode = null}
        this.startTime.takeIf { it.isNullOrEmpty() }?.let{this.startTime = null}
        this.endTime.takeIf { it.isNullOrEmpty() }?.let{this.endTime = null}
    }
}
