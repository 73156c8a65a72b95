/*
 * Carries a room code to join, with an optional password.
 */
package live.dimo.iDimo.entity.chatroom

data class JoinRoomMsg(
    val roomCode: Int,
    var password: String? = "",
    val hasPassWord: Boolean = false,
)
