/*
 * Holds a room's nullable online user count, which defaults to zero.
 */
package live.dimo.iDimo.entity.chatroom

data class RoomRealStatusResp(
    val onlineUserCount: Int? = 0
){
    override fun toString(): String = "RoomRealStatusResp(onlineUserCount=$onlineUserCount)"
}
