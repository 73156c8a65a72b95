/*
 * Carries an order's result fields; every property is mutable and nullable, and payResult is
 * untyped so any payload fits.
 */
package live.dimo.iDimo.entity.recharge

data class CreateOrderResp(
    var orderNo: String? = "",
    var payResult: Any? = null,
    var transactionId: String? = "",
    var payType: Int? = 0,
    var productId: String? = ""
) {
    override fun toString(): String {
        return """CreateOrderResp(orderNo=$orderNo, payResult=$payResult, transactionId=$transactionId, payType=$payType, productId=$productId)"""
    }
}
