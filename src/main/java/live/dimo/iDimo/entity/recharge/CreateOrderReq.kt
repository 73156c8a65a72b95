/*
 * Holds the four optional order-creation inputs, each defaulting to zero or an empty string.
 */
package live.dimo.iDimo.entity.recharge

data class CreateOrderReq(
    val channelId: Int? = 0,
    val country: String? = "",
    val productId: String? = "",
    val roomCode: Int? = 0
) {
    override fun toString(): String {
        return """CreateOrderReq(channelId=$channelId, country=$country, productId=$productId, roomCode=$roomCode)"""
    }
}
