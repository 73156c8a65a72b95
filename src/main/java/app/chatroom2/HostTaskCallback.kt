package app.chatroom2

import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.ui.chatroom.ChatroomActivity

/**
 * The answer of a host task prompt (HostTaskDialog type 1). [kind] 2: the host confirmed ending
 * the room's running PK; the end is sent as type 2, and the room learns the new PK state from
 * the room messages.
 */
class HostTaskCallback(private val activity: ChatroomActivity, private val kind: Int) : (Boolean) -> Any? {

    override fun invoke(confirmed: Boolean): Any? {
        when (kind) {
            2 -> {
                if (!confirmed) return Unit
                val viewModel = activity.viewModel
                val roomCode = viewModel.joinRoomInfo.roomCode ?: return Unit
                // Without a running PK there is nothing to end.
                val pkId = viewModel.joinRoomInfo.roomPkInfo?.pkId ?: return Unit
                viewModel.addDisposable(
                    viewModel.roomApi.pkEnd(roomCode, pkId, 2)
                        .compose(RxUtils.rxSchedulerIoToMain())
                        .subscribe({}, viewModel.roomApi.onError)
                )
            }
        }
        return Unit
    }
}
