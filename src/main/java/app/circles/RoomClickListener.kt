package app.circles

import android.view.View
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.entity.home.ListRoomBase

/**
 * A tap on the "in room" mark of a profile: joins the room [roomCode] the user is in.
 */
class RoomClickListener(private val roomCode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        BaseRouter.preJoinRoomRequest(v, ListRoomBase(roomCode = roomCode))
    }
}
