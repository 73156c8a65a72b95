/*
 * Holds one optional streamerTask path string, empty by default.
 */
package live.dimo.iDimo.entity.common

data class WebPath(
    var streamerTask: String? = ""
) {
    override fun toString(): String {
        return "WebPath(streamerTask=$streamerTask)"
    }
}
