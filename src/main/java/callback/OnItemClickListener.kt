/*
 * Serves the IM kit's message long-press and user-info hooks. The delete call's callbacks do
 * nothing with the result. getUserInfo answers from the stored user details when it can. Otherwise
 * it starts a fetch and returns null, and the fetched details later reach the kit through
 * refreshUserInfoCache.
 */
package callback

import android.content.Context
import android.net.Uri
import io.rong.imkit.IMCenter
import io.rong.imkit.MessageItemLongClickAction
import io.rong.imkit.RongIM
import io.rong.imkit.model.UiMessage
import io.rong.imkit.userinfo.UserDataProvider
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.UserInfo
import live.dimo.iDimo.app.AppUserInfoDetailManager
import live.dimo.iDimo.entity.user.AppUserInfoDetailSimple

/**
 * The IM kit's hooks set in RoomApplication: [kind] 1 decides which messages get the "delete"
 * long-press entry (every stored message), 2 deletes the long-pressed message, 3 answers the
 * kit's user info (name and avatar) from the stored user details, requesting unknown users.
 */
class OnItemClickListener(private val kind: Int) : MessageItemLongClickAction.Filter,
    MessageItemLongClickAction.MessageItemLongClickListener, UserDataProvider.UserInfoProvider {

    override fun filter(message: UiMessage): Boolean {
        // A message whose id is zero or negative gets no delete entry.
        return message.message.messageId > 0
    }

    override fun onMessageItemLongClick(context: Context, message: UiMessage): Boolean {
        val msg = message.message
        IMCenter.getInstance().deleteMessages(
            msg.conversationType,
            msg.targetId,
            intArrayOf(msg.messageId),
            object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(t: Boolean) {
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {
                }
            })
        // The deletion is not awaited; true is returned at once.
        return true
    }

    override fun getUserInfo(userId: String): UserInfo? {
        val manager = AppUserInfoDetailManager.getInstance()
        manager.getDBUserDetailByUserCode(userId)?.let { return userInfo(it) }
        manager.getUserDetailByCallBack(userId, object : AppUserInfoDetailManager.IUserDetailCallback {
            override fun onAppUserInfoDetail(info: AppUserInfoDetailSimple?) {
                info?.let { RongIM.getInstance().refreshUserInfoCache(userInfo(it)) }
            }
        })
        // Unknown users show without a name or avatar until the fetch above refreshes the kit's
        // cache.
        return null
    }

    private fun userInfo(detail: AppUserInfoDetailSimple): UserInfo {
        val avatar = detail.avatar
        // A null or empty avatar gives the kit no portrait Uri.
        return UserInfo(detail.targetId, detail.nickname, if (avatar.isNullOrEmpty()) null else Uri.parse(avatar))
    }
}
