/*
 * Describes one purchasable item: amount, currency, diamond count, numeric pay type, product ID
 * and sequence number.
 */
package live.dimo.iDimo.entity.recharge

data class ItemInApp(
    val amount: String? = "",
    val currency: String? = "",
    val diamond: Int? = 0,
    val payType: Int? = 0,
    val productId: String? = "",
    val seq: Int? = 0
) {
    /**
     * Prints all six properties by name.
     */
    override fun toString(): String {
        return "ItemInApp(amount=$amount, currency=$currency, diamond=$diamond, payType=$payType, productId=$productId, seq=$seq)"
    }
}
