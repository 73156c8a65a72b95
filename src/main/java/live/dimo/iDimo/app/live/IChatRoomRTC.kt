/*
 * Defines the real-time audio side of a chat room. It covers room login and logout, SDK setup,
 * taking and leaving seats, and mic and speaker muting, with the current states read back through
 * isMuteMic and isMuteSpeaker. It also covers role updates and sending RoomCmd data-stream
 * messages.
 */
package live.dimo.iDimo.app.live

import live.dimo.iDimo.app.live.cmd.RoomCmd
import live.dimo.iDimo.entity.chatroom.ChatRoomSeatInfo
import live.dimo.iDimo.entity.chatroom.JoinRoomInfo

interface IChatRoomRTC {

    val isMuteMic: Boolean

    val isMuteSpeaker: Boolean

    fun loginRoom(joinRoomInfo: JoinRoomInfo)

    fun logoutRoom(roomID: String?)

    fun onDestroy()

    fun initSDK(joinRoomInfo: JoinRoomInfo)

    fun takeSeatAtIndex(seatInfo: ChatRoomSeatInfo?)

    fun updateMicByHost(hostMute: Boolean)

    fun preLeaveSeat()

    fun muteMic(muteMic: Boolean)

    fun sendDataStreamMessage(roomCmd: RoomCmd)

    fun muteSpeaker(muteSpeaker: Boolean)

    fun updateUserRole()

    fun exitMultiRoom()
}
