/*
 * Open base that gives messages a sender and a typed extra list, both null by default.
 */
package live.dimo.iDimo.entity.sys

import live.dimo.iDimo.entity.recharge.ItemCoinMerchant

open class MsgBase<T>(
    var fromUser: ItemCoinMerchant? = null,
    var extraList: List<T>? = null
)
