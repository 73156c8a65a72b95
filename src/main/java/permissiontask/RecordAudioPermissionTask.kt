package permissiontask

import app.permission.PermissionCallback
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.ui.chatroom.vm.ChatroomViewModel

/**
 * With the microphone granted, takes seat number seatSeq (isTake) or leaves one's seat: the server
 * first (room/takeSeat, room/leaveSeat), then the seat entry, the RTC role and the room
 * (ChatRoomCenter). changeSeat gives up the seat held before taking the new one.
 */
class RecordAudioPermissionTask(
    val viewModel: ChatroomViewModel,
    val seatSeq: Int,
    val isTake: Boolean,
    val changeSeat: Boolean,
) : PermissionCallback {

    override fun onGranted() {
        val roomCode = viewModel.joinRoomInfo.roomCode ?: 0
        if (roomCode <= 0 || seatSeq <= 0) return
        viewModel.e(
            viewModel.roomApi.takeSeatOrLeaveSeat(roomCode, seatSeq, isTake)
                .compose(RxUtils.rxSchedulerIoToMain())
                .subscribe({
                    if (!it.success) {
                        showToast(it.errorMessage)
                        return@subscribe
                    }
                    val center = ChatRoomCenter.instance
                    if (isTake) {
                        if (changeSeat) center.preLeaveSeat(false)
                        center.takeSeatAtSeatSeq(seatSeq)
                    } else {
                        center.preLeaveSeat()
                    }
                    center.pageCallback?.onSeatsInfoUpdate(-1)
                }, viewModel.roomApi.onError)
        )
    }

    override fun onDenied() {
    }

    override fun onPermanentlyDenied() {
    }
}
