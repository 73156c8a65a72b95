/*
 * Listens for user and group profile updates from the IM SDK. When the changed user or group id
 * equals the dialog's chat target id, it refreshes the detail dialog on the UI thread.
 */
package app.dialog

import android.text.TextUtils
import com.luck.picture.lib.thread.PictureThreadUtils
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.GroupUserInfo
import io.rong.imlib.model.Group
import io.rong.imlib.model.UserInfo

/**
 * 用户资料及群组资料监听
 */
class UserInfoObserver(private val dialog: UserDetailDialog) :
    RongUserInfoManager.UserDataObserver {
    override fun onUserUpdate(info: UserInfo) {
        // With no chat params the target id is empty, so a real user id never matches it.
        val targetId = dialog.chatParams?.targetId ?: ""
        if (TextUtils.equals(targetId, info.userId)) {
            PictureThreadUtils.runOnUiThread { dialog.refreshUserInfo() }
        }
    }

    override fun onGroupUpdate(group: Group) {
        val targetId = dialog.chatParams?.targetId ?: ""
        if (TextUtils.equals(targetId, group.id)) {
            PictureThreadUtils.runOnUiThread { dialog.refreshGroupInfo() }
        }
    }

    /**
     * Group member updates are ignored.
     */
    override fun onGroupUserInfoUpdate(groupUserInfo: GroupUserInfo) {
        //群成员资料更新
    }
}
