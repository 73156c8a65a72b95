/*
 * Immutable power entry whose nullable fields default to an empty string or 0.
 */
package live.dimo.iDimo.entity.rich

data class RichPower(
    val code: String? = "",
    val id: Int? = 0,
    val image: String? = "",
    val popImage: String? = "",
    val key: String? = "",
    val level: Int? = 0,
    val name: String? = ""
) {
    /**
     * Prints all seven fields in declaration order.
     */
    override fun toString(): String {
        return "RichPower(code=$code, id=$id, image=$image, popImage=$popImage, key=$key, level=$level, name=$name)"
    }
}
