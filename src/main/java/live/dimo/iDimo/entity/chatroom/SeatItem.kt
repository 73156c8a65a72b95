/*
 * Wraps a seat's ChatRoomSeatInfo as a ChatMessage list item tagged with itemType.
 */
package live.dimo.iDimo.entity.chatroom

import chat.ChatMessage

data class SeatItem(
    override val itemType: Int,
    val data: ChatRoomSeatInfo
) : ChatMessage
