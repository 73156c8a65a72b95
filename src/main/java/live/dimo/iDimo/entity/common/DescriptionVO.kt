/*
 * Holds a keyed piece of text with a title and content, all nullable.
 */
package live.dimo.iDimo.entity.common

data class DescriptionVO(
    val content: String? = "",
    val key: String? = "",
    val title: String? = "",
)
