/*
 * Holds one dress-up item's fields; every property is nullable and has a default, so it can be
 * built without arguments.
 */
package live.dimo.iDimo.entity.dress

data class DressUpVO(
    val currency: Int? = 0,
    val expiration: Int? = 0,
    var id:Int? = 0,
    val image: String? = "",
    val levelCharmLimit: Int? = 0,
    val levelRichLimit: Int? = 0,
    val name: String? = "",
    val price: Int? = 0,
    val svga: String? = "",
    val type: Int? = 0,
    val expireTime: String? = "",
    var wear: Boolean? = false
)
