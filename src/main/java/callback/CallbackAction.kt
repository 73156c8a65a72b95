package callback

import android.view.View
import app.chatroom3.SeatViewManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import io.reactivex.functions.Action
import live.dimo.iDimo.ui.chatroom.ChatroomActivity

/**
 * Kind 12: a tap on a seat of the room's grid (target: the SeatViewManager), handled by the room.
 * Kind 16: an Rx Action that runs the target callback.
 */
class CallbackAction(val target: Any?, val kind: Int) : OnItemClickListener, Action {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activity = (target as SeatViewManager).activity
        if (activity is ChatroomActivity && !activity.isFinishing) {
            activity.onSeatClick(position)
        }
    }

    override fun run() {
        (target as Function0<*>).invoke()
    }
}
