package live.dimo.iDimo.ui.chatroom

import app.adapter.SeatAdapter
import app.chatroom3.SeatViewManager
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.databinding.ItemChatroomSeatDefBinding
import live.dimo.iDimo.entity.chatroom.JoinRoomInfo

/**
 * The room's seat grid: SeatViewManager builds it inside rlSeats, and this keeps the adapter it
 * chose and rebinds seats when the room data changes.
 */
class SeatController(val activity: ChatroomActivity) {

    val manager = SeatViewManager(activity)

    /** The adapter of the grid; null until [setupSeats] ran. */
    @JvmField
    var adapter: SeatAdapter? = null

    val seatAdapter: SeatAdapter?
        get() = manager.seatAdapter

    fun getRoomInfo(): JoinRoomInfo = ChatRoomCenter.instance.joinRoomInfo

    fun attach() {
        val seatView = ItemChatroomSeatDefBinding.inflate(activity.layoutInflater, activity.binding.rlSeats, false)
        activity.binding.rlSeats.removeAllViews()
        activity.binding.rlSeats.addView(seatView.root)
        manager.seatView = seatView
        setupSeats()
    }

    /** Builds the grid again, e.g. after the seat count or the room type changed. */
    fun setupSeats() {
        manager.setupSeats()
        adapter = manager.seatAdapter
    }

    /** Rebinds one seat by index, or all of them for an index outside the seats. */
    fun notifySeatChanged(position: Int) {
        val adapter = adapter ?: return
        // the list the adapter shows is the room's list: a replaced list (seat count change) is set again
        val seats = getRoomInfo().seats
        if (seats != null && adapter.data !== seats) {
            adapter.setNewInstance(seats)
            return
        }
        manager.notifySeatChanged(position)
    }

    /** Rebinds the seat the user sits on, if any. */
    fun updateUser(userCode: Int) {
        val index = ChatRoomCenter.instance.getSeatIndexVolumeByUserCode(userCode)
        if (index >= 0) {
            notifySeatChanged(index)
        }
    }

    fun release() {
        adapter?.release()
    }
}
