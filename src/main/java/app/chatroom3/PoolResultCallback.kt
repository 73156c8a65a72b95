package app.chatroom3

import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.chatroom.GmLuckyLotteryPool
import live.dimo.iDimo.ui.chatroom.vm.ChatroomViewModel

/**
 * The lucky-lottery pool of the room (RoomApi.luckyLotteryPool) for the room's lucky banner; kind 10
 * is the only one. A successful answer becomes the joined room's pool; a failed one shows its
 * message.
 */
class PoolResultCallback(private val viewModel: ChatroomViewModel, private val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val response = value as BaseResponseWrapper<GmLuckyLotteryPool>
        if (response.success) {
            ChatRoomCenter.instance.joinRoomInfoValue?.luckyLotteryPool = response.data
        } else {
            showToast(response.errorMessage)
        }
        return Unit
    }
}
