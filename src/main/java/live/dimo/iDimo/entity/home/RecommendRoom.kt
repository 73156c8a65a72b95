/*
 * Holds a recommended room's avatar and name; both are nullable and default to null.
 */
package live.dimo.iDimo.entity.home

data class RecommendRoom(
    var avatar: String? = null,
    var name: String? = null
) {
    override fun toString(): String {
        return "RecommendRoom(avatar=$avatar, name=$name)"
    }
}
