package app.chat.ui

import android.view.View
import android.app.Activity
import android.content.Intent
import app.dialog.CpResultDialog
import app.dialog.KingdomDialog
import app.dialog.MultiTypeDialog
import app.dialog.RoomMusicDialog2
import app.chatroom3.FloatWindowManager
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.ui.circles.CirclesDetailActivity
import live.dimo.iDimo.ui.main.EmDataActivity
import live.dimo.iDimo.ui.me.InformationEditorActivity

/**
 * Shared click listener; [kind] picks the screen step and [owner] is the screen it serves.
 * Kind 1: EmDataActivity's transparent cover takes the taps made while the area is being chosen,
 * so they do not reach the login screen underneath; a tap once that work is over closes it.
 * Kind 24: the confirm button of the gift-level dialog (MultiTypeDialog type 1) closes it.
 */
class ActivityClickListener(private val owner: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val activity = owner as EmDataActivity
                if (activity.userAreaViewModel == null) activity.finish()
            }
            // Kind 12: the room's music ball opens the music player panel.
            12 -> RoomMusicDialog2(view.context as Activity).show()
            24 -> (owner as MultiTypeDialog).dismiss()
            // Kind 16: the close button of the minimised room's float window leaves the room
            // (owner: the FloatWindowManager); leaving releases the window.
            16 -> {
                owner as FloatWindowManager
                ChatRoomCenter.getInstance().exit()
            }
            // Kind 7: MemberRecordActivity's back icon closes it.
            7 -> (owner as Activity).finish()
            // Kinds 25 and 29: the confirm of the task prize dialog and the close of the invite
            // gifts dialog (KingdomDialog types 0 and 1) close it.
            25, 29 -> (owner as KingdomDialog).dismiss()
            // Kind 17: the comment count under a post opens CirclesDetailActivity's comment input.
            17 -> (owner as CirclesDetailActivity).run { inputViewHelper.show(this) }
            // Kind 18: the own name on UserDetailActivity (with its edit icon) opens the profile editor.
            18 -> view.context.startActivity(Intent(view.context, InformationEditorActivity::class.java))
            // Kind 19: CpResultDialog's confirm closes it.
            19 -> (owner as CpResultDialog).dismiss()
            else -> throw IllegalArgumentException("ActivityClickListener kind $kind")
        }
    }
}
