/*
 * Opens the user card for the tapped entry of the activity's user list.
 */
package app.chatroom2

import android.view.View
import com.chad.library.adapter.base.listener.OnItemClickListener
import live.dimo.iDimo.ui.chatroom.ChatroomActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class RoomUserItemClickListener(val activity: ChatroomActivity) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter's current data, so it must lie within that list's
        // range.
        activity.showUserCard(activity.userAdapter.value.data[position])
    }
}
