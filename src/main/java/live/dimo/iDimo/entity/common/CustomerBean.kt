/*
 * Holds a display entry with avatar, label, numeric type and value, all nullable.
 */
package live.dimo.iDimo.entity.common

data class CustomerBean(
    val avatar: String? = "",
    val label: String? = "",
    val type: Int? = 0,
    val value: String? = "",
)
