package ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo
import live.dimo.iDimo.ui.circles.UserDetailActivity

/**
 * Clicks in the IM conversation screens: a tap on a user's portrait opens that user's profile.
 */
class ConversationClickListener : RongIM.ConversationClickListener {

    override fun onUserPortraitClick(
        context: Context,
        type: Conversation.ConversationType?,
        user: UserInfo?,
        targetId: String?
    ): Boolean {
        val userCode = user?.userId?.toIntOrNull() ?: return false
        if (userCode <= 0) {
            return false
        }
        val intent = Intent(context, UserDetailActivity::class.java)
        intent.putExtra("userCode", userCode)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        return true
    }
}
