/*
 * One task entry with text, icon, code and a completion flag; all fields are nullable, and
 * finished defaults to false.
 */
package live.dimo.iDimo.entity.rich

data class RichTaskItem(
    val description: String? = "",
    val finished: Boolean? = false,
    val id: Int? = 0,
    val taskCode: String? = "",
    val taskIcon: String? = "",
    val taskName: String? = ""
) {
    /**
     * Prints all six fields in declaration order.
     */
    override fun toString(): String {
        return "RichTaskItem(description=$description, finished=$finished, id=$id, taskCode=$taskCode, taskIcon=$taskIcon, taskName=$taskName)"
    }
}
