/*
 * Handles taps on RelationListFragment's user list. In select mode a row tap marks that position
 * and redraws every row; otherwise it hands the tapped user to the fragment's userCallback, if one
 * is set. A child tap opens a confirmation dialog whose confirm action dispatches with the
 * fragment and the user.
 */
package app.chatroom2

import android.view.View
import dispatch.DispatchLambda
import app.dialog.ConfirmDialog
import live.dimo.iDimo.R
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import strings.StringResUtils

class UserListClickListener(private val fragment: RelationListFragment) : OnItemChildClickListener, OnItemClickListener {
    override fun onItemClick(adapter:BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (fragment.selectMode) {
            // Selection is only recorded here; nothing is returned until the fragment reads
            // selectedPosition.
            fragment.adapter.selectedPosition = position
            fragment.adapter.notifyDataSetChanged()
        } else {
            fragment.userCallback?.invoke(fragment.adapter.data[position])
        }
    }

    override fun onItemChildClick(adapter:BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast runs on every child tap, before the view id is checked.
        val item = fragment.adapter.data[position] as RoomUserInfoBase
        // Only the unlock button reacts, and the unblock runs with this item only after confirmation.
        if (view.id == R.id.tv_unlock) {
            ConfirmDialog(fragment.requireActivity()).also {
                it.message = StringResUtils.getString(R.string.kick_seat_confirm)
                it.confirmText = StringResUtils.getString(R.string.kick_seat)
                it.onConfirm = DispatchLambda(13,fragment, item)
            }.show()
        }
    }
}
