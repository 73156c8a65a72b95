/*
 * A clickable text span that opens a chat-room user card for target, preferring the matching entry
 * from the room's online user list. It draws as a link colour with no underline, background or
 * shadow.
 */
package app.ui.helper

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.chatroom2.ChatroomActivityHolder
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase

internal class UserClickSpan(
    private val target: Any?,
    listener: ChatroomActivityHolder?,
    private val linkColor: Int
) : ClickableSpan() {

    private val listener: ChatroomActivityHolder? = listener
    private val underline = false

    /**
     * Nothing happens when listener is null or target is not a RoomUserInfoBase. Users are matched
     * by userCode, the first online match is shown, and with no match the target object itself is
     * shown.
     */
    override fun onClick(widget: View) {
        listener?.run {
            val holder = this as ChatroomActivityHolder
            val user = target
            if (user is RoomUserInfoBase) {
                for (u in ChatRoomCenter.getInstance().roomIM.onLineUserList) {
                    if (user.userCode == u.userCode) {
                        holder.activity.showUserCard(u)
                        return
                    }
                }
                holder.activity.showUserCard(user)
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // A linkColor of 0 falls back to the paint's own link colour.
        ds.color = if (linkColor == 0) ds.linkColor else linkColor
        // A colour value of 0 is fully transparent, so no highlight is painted behind the text.
        ds.bgColor = 0x000000
        ds.linkColor = ds.color
        ds.isUnderlineText = underline
        ds.clearShadowLayer()
    }

}
