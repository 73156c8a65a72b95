package sorting

import live.dimo.iDimo.entity.chatroom.ChatRoomSeatInfo

/**
 * Orders seats by seat number (restores the grid order after a reordered layout). kind is the
 * caller's variant; only 22 is used.
 */
class SeatComparator(val kind: Int) : Comparator<ChatRoomSeatInfo> {

    override fun compare(a: ChatRoomSeatInfo, b: ChatRoomSeatInfo): Int =
        (a.seatSeq ?: 0).compareTo(b.seatSeq ?: 0)
}
