package app.ui.listener

import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.common.GlobalParameter

/**
 * Kind 0: after login, MainActivity enters the first room of the login response's newJoinRoomList;
 * the list is cleared so the room is entered once.
 */
class NewRoomRunnable(private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val roomCode = GlobalParameter.newJoinRoomList?.firstOrNull() ?: return
                GlobalParameter.newJoinRoomList = null
                BaseRouter.joinByGetBaseInfo4User(null, roomCode)
            }
            else -> throw IllegalArgumentException("NewRoomRunnable kind $kind")
        }
    }
}
