/*
 * Holds one share entry, pairing a nullable link object with its text; every field defaults when
 * absent.
 */
package live.dimo.iDimo.entity.kingdom

import live.dimo.iDimo.entity.home.ListAdvResp

data class KingdomShare(
    val id: Int? = 0,
    val link: ListAdvResp? = null,     // 分享链接
    val title: String? = "",           // 文案
) {
    override fun toString(): String {
        return "KingdomShare(id=$id, link=$link, title=$title)"
    }
}
