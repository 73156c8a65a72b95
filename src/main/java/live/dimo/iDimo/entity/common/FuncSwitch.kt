package live.dimo.iDimo.entity.common

/**
 * CP开关、金币钻石兑换比例、金币钻石兑换开关、任务中心开关、任务中心地址、VIP中心开关
 */
data class FuncSwitch(
    var cpSwitch: Boolean? = false,
    var goldDmd: Boolean? = false,
    var goldExchangeSwitch: Boolean? = false,
    var goldExchangeRatio: String? = null,
    var taskCenter: Boolean? = false,
    var taskCenterUrl: String? = null,
    var vipSwitch: Boolean? = false
)
