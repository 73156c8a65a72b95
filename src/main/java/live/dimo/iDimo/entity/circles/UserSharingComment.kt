/*
 * Holds one comment's author details and text, and turns its raw creation time into display text
 * on each read.
 */
package live.dimo.iDimo.entity.circles

import store.TokenStore
import ok.DateUtils

data class UserSharingComment(
    val avatar: String? = "",
    val content: String? = "",
    val commentId: Int? = 0,
    val nickname: String? = "",
    val sex: Int? = 0,
    val userCode: Int? = 0,
    val userShowCode: Int? = 0,
) {
    var createdTime: String? = ""
        get() {
            return try {
                // A null time is formatted as 0; a non-numeric string throws here.
                TokenStore.formatTime(field?.toLong() ?: 0L)
            } catch (e: Exception) {
                // If the first formatting throws, the raw value is parsed as epoch seconds
                // instead.
                try {
                    DateUtils.formatEpochSecond(java.lang.Long.parseLong(field), DateUtils.DATE_TIME_FORMAT)
                } catch (e: Exception) {
                    // Both attempts failing yields an empty string.
                    e.printStackTrace()
                    ""
                }
            }
        }
}
