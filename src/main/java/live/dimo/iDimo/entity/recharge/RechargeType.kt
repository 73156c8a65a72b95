/*
 * Groups a recharge channel's name, icon, discount, pay type and selected flag with its items of
 * type T.
 */
package live.dimo.iDimo.entity.recharge

data class RechargeType<T>(
    val discount: String? = "",
    val icon: String? = "",
    val id: Int? = 0,
    val itemList: List<T>? = null,
    val name: String? = "",
    val payType: Int? = 0,
    val selected: Boolean? = null
) {
    override fun toString(): String {
        return "RechargeType(discount=$discount, icon=$icon, id=$id, itemList=$itemList, name=$name, payType=$payType, selected=$selected)"
    }
}
