/*
 * Pairs a file string with a seq string, both empty by default.
 */
package live.dimo.iDimo.entity.common

data class UrlPath(var file: String = "", var seq: String = "") {
    override fun toString(): String {
        return "UrlPath(file=$file, seq=$seq)"
    }
}
