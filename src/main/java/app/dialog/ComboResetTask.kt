/*
 * Serves RoomGiftDialog in two roles. As an Rx Action it runs when the combo countdown ends and
 * puts the send button, combo counter and arc back to their idle look. As an item-click listener
 * it toggles the tapped seat in the seat adapter's selection. Both read and change the dialog's
 * binding, seat adapter and shared disposable directly.
 */
package app.dialog

import android.view.View
import live.dimo.iDimo.common.isFragmentsDetachedOrDestroyed
import live.dimo.iDimo.entity.chatroom.ChatRoomSeatInfo
import strings.StringResUtils

class ComboResetTask(val dialog: RoomGiftDialog) : com.chad.library.adapter.base.listener.OnItemClickListener, io.reactivex.functions.Action {
    // 连击结束，恢复发送按钮
    override fun run() {
        // The Action runs from doFinally, which can fire after the dialog has closed, so the reset
        // is skipped once the dialog is reported detached or destroyed.
        if (isFragmentsDetachedOrDestroyed(dialog)) {
            return
        }
        dialog.binding.apply {
            btConfirm.apply {
                background = dialog.sendBackground
                setTextColor(0xFFFFFFFF.toInt())
                text = StringResUtils.getString(2131820692)
            }
            tvComboValue.apply {
                visibility = View.GONE
                // Clearing the tag makes the next successful send in GiftDialogCallback start the
                // count again at 1.
                tag = null
            }
            arcView.visibility = View.GONE
        }
    }

    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 点击麦位
        if (dialog.isCurrentTabSpecial()) {
            dialog.seatAdapter.setMultiSelect(false)
            // Disposing the combo timer fires its doFinally, so this path also resets the send
            // button through run().
            dialog.disposable?.dispose()
            dialog.disposable = null
        }

        // 允许用户多选
        val seatAdapter = dialog.seatAdapter
        // Clicks whose position is outside the list are ignored; with three seats, position 3 does
        // nothing.
        if (position >= 0 && position < seatAdapter.data.size) {
            val seat: ChatRoomSeatInfo = seatAdapter.data[position]
            // Tapping a selected seat removes it and tapping it again adds it back. The whole list
            // is then redrawn, because any row's selected look may have changed.
            if (seatAdapter.selectedSeats.contains(seat)) {
                seatAdapter.selectedSeats.remove(seat)
            } else {
                seatAdapter.selectedSeats.add(seat)
            }
            seatAdapter.notifyDataSetChanged()
        }
    }
}
