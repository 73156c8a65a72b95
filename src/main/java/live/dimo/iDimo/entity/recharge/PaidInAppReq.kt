/*
 * Holds a paid in-app purchase request; each field is a nullable var that defaults to an empty
 * string or zero, so it can be filled in step by step.
 */
package live.dimo.iDimo.entity.recharge

data class PaidInAppReq(
    var orderNo: String? = "",
    var payType: Int? = 0,
    var payload: String? = "",
    var productId: String? = "",
    var roomCode: Int? = 0,
    var transactionId: String? = ""
) {
    override fun toString(): String {
        return "PaidInAppReq(orderNo=$orderNo, payType=$payType, payload=$payload, productId=$productId, roomCode=$roomCode, transactionId=$transactionId)"
    }
}
