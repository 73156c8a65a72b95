/*
 * Watches RongIM user and group updates and, when the updated id matches the current chat's
 * targetId, posts a title refresh onto the UI thread; updates to group member info are ignored.
 */
package app.chat.ui2

import android.text.TextUtils
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.GroupUserInfo
import io.rong.imlib.model.Group
import io.rong.imlib.model.UserInfo
import live.dimo.iDimo.ui.message.ChatActivity

class ChatUserUpdateListener(
    private val activity: ChatActivity
): RongUserInfoManager.UserDataObserver {

    override fun onUserUpdate(userInfo: UserInfo) {
        // With no chat params, the id is compared to an empty string.
        if (TextUtils.equals(activity.chatParams?.targetId ?: "", userInfo.userId)) {
            activity.runOnUiThread(ChatTitleTask(activity, 2))
        }
    }

    override fun onGroupUpdate(group: Group) {
        if (TextUtils.equals(activity.chatParams?.targetId ?: "", group.id)) {
            activity.runOnUiThread(ChatTitleTask(activity, 3))
        }
    }

    override fun onGroupUserInfoUpdate(groupUserInfo: GroupUserInfo) {

    }
}
