/*
 * Describes one styled text entry: a name, an optional bold flag, a colour string and a type.
 */
package live.dimo.iDimo.entity.my

class UserDiamondListContent (
    val bold: Boolean? = false,
    val color: String? = "",
    val name: String? = "",
    val type: Int? = 1,
    )
