package live.dimo.iDimo.entity.chatroom

/**
 * sackGiftImage defaults to an empty string but may still be null.
 */
data class UserInfoJoinRoom(
    //sack gift image
    val sackGiftImage: String? = "",
)
