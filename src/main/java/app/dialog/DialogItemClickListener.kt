/*
 * Forwards a tapped item in a RoomUserCardDialog list to the dialog's userCardAction, if one is
 * set, and then dismisses the dialog. Both branches of the type switch run the same steps, so type
 * does not change behaviour.
 */
package app.dialog

import android.view.View
import app.chatroom2.RoomUserCardAction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class DialogItemClickListener(private val host: RoomUserCardDialog, private val type: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                // The element at position must be a DialogItem, or the cast throws
                // ClassCastException.
                val item = adapter.data[position] as DialogItem
                val autoClickListener: RoomUserCardAction? = host.userCardAction
                if (autoClickListener != null) {
                    autoClickListener.invoke(item)
                }
                host.dismiss()
            }

            else -> {
                val item = adapter.data[position] as DialogItem
                val autoClickListener: RoomUserCardAction? = host.userCardAction
                if (autoClickListener != null) {
                    autoClickListener.invoke(item)
                }
                host.dismiss()
            }
        }
    }
}
