/*
 * Holds a circle's avatar and name, both null by default.
 */
package live.dimo.iDimo.entity.circles

data class CirclesBean(
    var avatar: String? = null,
    var name: String? = null,
)
