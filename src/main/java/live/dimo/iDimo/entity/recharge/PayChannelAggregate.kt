package live.dimo.iDimo.entity.recharge

/**
 * 支付通道聚合数据
 */
data class PayChannelAggregate(
    val f4: List<RechargeType<String>>? = emptyList(),
    val f2: List<RechargeType<ItemCoinMerchant>>? = emptyList(),
    val f1: List<RechargeType<ItemInApp>>? = emptyList(),
    val f3: List<RechargeType<ItemInApp>>? = emptyList()
)
