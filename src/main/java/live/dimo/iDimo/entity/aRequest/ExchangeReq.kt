/*
 * Request data for exchanging a diamond amount in a given direction; toString prints both fields.
 */
package live.dimo.iDimo.entity.aRequest

data class ExchangeReq(
    // 钻石数量
    val diamond: Double? = 0.0,
    // 兑换方向
    val direction: Int? = 0,
) {
    override fun toString(): String {
        return "ExchangeReq(diamond=$diamond, direction=$direction)"
    }
}
