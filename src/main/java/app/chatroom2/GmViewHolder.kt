package app.chatroom2

import app.chatroom.ChatRoomInvoker
import kotlin.jvm.internal.Ref
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.ui.chatroom.ChatroomActivity

/**
 * The answer to a take-seat invitation (SeatHighlightTask's confirm dialog); kind 0 is the only
 * one. Confirmed, the invited user takes the seat whose index [seatId] holds; an invitation to an
 * empty seat ([findEmptySeat]) falls back to the first free seat when that one is gone.
 */
class GmViewHolder(
    private val seatId: Ref.IntRef,
    private val kind: Int,
    private val activity: ChatroomActivity,
    private val findEmptySeat: Boolean
) : (Boolean) -> Any? {

    override fun invoke(confirmed: Boolean): Any? {
        if (confirmed && ChatRoomCenter.instance.isValiditySeat(seatId.element)) {
            val seat = activity.getJoinRoomInfo().seats?.getOrNull(seatId.element)
            if (findEmptySeat && seat?.isEmptySeat() != true) {
                ChatRoomInvoker.requestSeat(activity, 0, -1)
            } else {
                ChatRoomInvoker.selectSeat(activity, seatId.element)
            }
        }
        return Unit
    }
}
