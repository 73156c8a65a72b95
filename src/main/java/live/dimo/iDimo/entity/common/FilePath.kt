/*
 * Pairs a file reference with its upload URL; both default to empty strings.
 */
package live.dimo.iDimo.entity.common

data class FilePath(
    val file: String = "",
    val uploadUrl: String = "",
)
