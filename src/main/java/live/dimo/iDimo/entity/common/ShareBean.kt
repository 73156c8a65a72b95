/*
 * Four read-only, nullable share fields (content, image, link, title), each given a default.
 */
package live.dimo.iDimo.entity.common

data class ShareBean(
    val content: String? = "",
    val image: String? = "",
    val link: String? = "",
    val title: String? = ""
)
