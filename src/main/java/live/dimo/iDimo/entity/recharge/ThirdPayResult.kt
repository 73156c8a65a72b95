/*
 * Holds seven mutable string fields, each defaulting to empty; only redirectUrl is non-null, so
 * reading it needs no null check.
 */
package live.dimo.iDimo.entity.recharge

data class ThirdPayResult(
    var outTradeNo: String? = "",
    var tradeToken:String? = "",
    var tradeOrderNo: String? = "",
    var redirectUrl: String = "",
    var secureUrl: String? = "",
    var status: String? = "",
    var resultMsg:String? = ""
)
