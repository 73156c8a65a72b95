/*
 * Holds one shared post in a user's list, with author details, like and comment counts, content
 * and a page of comments. createdTime is declared outside the constructor, so equals and copy
 * ignore it, and its getter reformats the stored raw value on every read.
 */
package live.dimo.iDimo.entity.circles

import live.dimo.iDimo.entity.BasePageInfoList
import live.dimo.iDimo.entity.aRequest.TextAndFileVo
import store.TokenStore
import ok.DateUtils

data class UserSharingListInfoResp(
    val avatar: String? = "",
    var comments: Int? = 0,
    val content: TextAndFileVo? = null,
    val followed: Boolean? = false,
    val sharingId: Int? = 0,
    var liked: Boolean? = false,
    var likes: Int? = 0,
    val live: Boolean? = false,
    val nickname: String? = "",
    val sex: Int? = 0,
    val userCode: Int? = 0,
    val userShowCode: Int? = 0,
    val pagerComment: BasePageInfoList<UserSharingComment>? = null,
){
    @Suppress("unused")
    var createdTime: String? = ""
        // Falls back to the date-time format, and to an empty string if that fails too.
        get() =try{
            // A null value becomes 0L here, while a non-numeric string throws and drops to the
            // fallback.
            TokenStore.formatTime(field?.toLong() ?: 0L)
        } catch (e: Exception) {
            try {
                DateUtils.formatEpochSecond(field!!.toLong(), DateUtils.DATE_TIME_FORMAT)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
}
