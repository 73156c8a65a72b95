/*
 * Maps each payment channel to its numeric payType code.
 */
package live.dimo.iDimo.entity.recharge

enum class PayType(val payType: Int) {
    GOOGLE(1),
    APPLE(2),
    PAYERMAX(3),
    CHECKOUT(4),
    CASH(98),
    COIN_MERCHANT(99)
}
