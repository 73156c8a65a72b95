/*
 * Search results as separate room and user lists, each nullable and defaulting to null.
 */
package live.dimo.iDimo.entity.common

import live.dimo.iDimo.entity.home.ListRoomBase
import live.dimo.iDimo.entity.user.AppUserInfoDetail

data class SearchUserOrRoomResp(
    val rooms: ArrayList<ListRoomBase>? = null,
    val users: ArrayList<AppUserInfoDetail>? = null
)
