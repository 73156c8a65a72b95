/*
 * Holds one diamond list entry: title, quantity, time, type and its styled content lines.
 */
package live.dimo.iDimo.entity.my

data class UserDiamondListResp(
    val content: List<UserDiamondListContent>? = emptyList(),
    val quantity: Double? = 0.00,
    val time: Long? = 0L,
    val title: String? = "",
    val type: Int? = 0
)
