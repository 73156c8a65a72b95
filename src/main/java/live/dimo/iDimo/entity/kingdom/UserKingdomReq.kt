/*
 * Collects the parameters for a kingdom query, covering filters, the sort column and paging; its
 * fields are mutable, so callers can set them one by one after construction.
 */
package live.dimo.iDimo.entity.kingdom

data class UserKingdomReq(
    var type: Int? = 0,            // 类型
    var currency: Int? = 1,        // 金额类型
    var level: Int? = 0,           // 级别
    var userCode: Int? = 0,        // 用户 ID
    var period: Int? = 0,          // 周期
    var which: Int? = 0,           // 排序列
    var pageNo: Int? = 0,          // 页码
    var pageSize: Int? = 0,        // 每页数量

) {

    /**
     * Lists all eight fields in declaration order.
     */
    override fun toString(): String {
        return "UserKingdomReq(type=$type, currency=$currency, level=$level, userCode=$userCode, period=$period, which=$which, pageNo=$pageNo, pageSize=$pageSize)"
    }
}
