package app.chatroom2

import android.view.View
import itemlistener.ItemClickListener
import live.dimo.iDimo.ui.chatroom.ChatroomActivity
import quickadapter.QuickAdapter

class RoomUserItemClickListener(val activity: ChatroomActivity) : ItemClickListener {

    override fun onItemClick(adapter: QuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter data directly, so an out-of-range position throws.
        activity.showUserCard(activity.userAdapter.value.data[position])
    }
}
