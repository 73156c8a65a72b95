/*
 * Models one chat room seat: its position, lock and mute flags, plus the occupant's user fields
 * inherited from RoomUserInfoBase. A seat counts as empty when userCode is null or not positive.
 * setUserInfo fills in the occupant from an AppUserInfo. releaseUserInfo clears the occupant and
 * leaves seatSeq, locked and muted as they were.
 */
package live.dimo.iDimo.entity.chatroom

import live.dimo.iDimo.entity.user.AppUserInfo

data class ChatRoomSeatInfo(
    var seatSeq: Int? = 0,
    var locked: Boolean? = false,     // 是否锁座
    var muted: Boolean? = false,      // 是否禁言
    var star: Int? = 0,
    var micOff: Boolean? = false,     // 麦克风开关
    var sign: String? = ""            // 个性签名
) : RoomUserInfoBase() {

    /**
     * A null locked gives false here, since only an explicit false passes.
     */
    fun enableSeat() = isEmptySeat() && locked == false

    fun isEmptySeat() = userCode == null || userCode!! <= 0

    /**
     * Copies only the seat's own state, not the occupant, so the result is an empty seat at the
     * same position.
     */
    fun copySeat(): ChatRoomSeatInfo {
        return ChatRoomSeatInfo().apply {
            seatSeq = this@ChatRoomSeatInfo.seatSeq
            locked = this@ChatRoomSeatInfo.locked
            muted = this@ChatRoomSeatInfo.muted
            identity = 1
        }
    }

    fun releaseUserInfo() {
        // Setting userCode to 0 makes isEmptySeat true again.
        userCode = 0
        userShowCode = 0
        nickname = ""
        avatar = ""
        birthday = ""
        sex = 0
        countryCode = ""
        identity = 1

        dressups = null
        charmLevel = 0
        richLevel = 0
        vipLevel = 0
        role = 3
        star = 0
        micOff = false
    }

    fun setUserInfo(appUserInfo: AppUserInfo?) {
        // A null appUserInfo leaves the seat unchanged. Dressups and levels are not copied here.
        appUserInfo?.let {
            userCode = it.userCode
            userShowCode = it.userShowCode
            nickname = it.nickname
            avatar = it.avatar
            birthday = it.birthday
            sex = it.sex
            countryCode = it.countryCode
            identity = it.identity
            setSelfInfo()
        }
    }
}
