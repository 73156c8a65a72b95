package ui

import android.content.Context
import android.net.Uri
import android.util.Log
import io.rong.imkit.RongIM
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.chatroom.base.RongChatRoomClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UserInfo
import io.rong.message.TextMessage
import java.util.concurrent.CopyOnWriteArrayList
import live.dimo.iDimo.app.RoomApplication
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.entity.user.AppUserInfo
import live.dimo.iDimo.im.message.room.EmojiMessage
import livedata.StateLiveData
import org.simple.eventbus.EventBus

/**
 * The app's side of the IM client: connects it as the signed-in user, sends private messages
 * (each sent one is posted under "msg_private" like a received one), and holds the listeners the
 * room screen registers for chat room joins and member changes and the stream of received
 * messages.
 */
object UserShareSender {
    private const val TAG = "UserShareSender"

    /** The application context the IM extension works in. */
    val context: Context
        get() = RoomApplication.getContext()

    val instanceLazy: Lazy<UserShareSender> = lazy { this }

    /** Told how joining a chat room ended (JoinChatRoomCallback). */
    val joinListeners: Lazy<MutableList<BaseDialog>> = lazy { CopyOnWriteArrayList<BaseDialog>() }

    /** Told of chat room joins and leaves (ChatRoomMemberListener). */
    val memberActionListeners: Lazy<MutableList<RongChatRoomClient.ChatRoomMemberActionListener>> =
        lazy { CopyOnWriteArrayList<RongChatRoomClient.ChatRoomMemberActionListener>() }

    /** Every received IM message (ReceiveMessageListener). */
    @JvmField
    val messageLiveData: Lazy<StateLiveData<Message>> = lazy { StateLiveData<Message>() }

    /** An app-wide chat room joined along with each room's own; empty for none. */
    var globalRoomId: String = ""

    /** A chat room whose messages the room screen leaves alone; empty for none. */
    var ignoredRoomId: String = ""

    /**
     * Connects the IM client with the user's IM token and gives it the user's name and avatar.
     */
    fun send(user: AppUserInfo) {
        val token = user.rongCloudToken
        if (token.isNullOrEmpty()) {
            return
        }
        RongIM.connect(token, object : RongIMClient.ConnectCallback() {
            override fun onSuccess(userId: String?) {
                updateUserInfo(user)
            }

            override fun onError(errorCode: RongIMClient.ConnectionErrorCode?) {
                Log.w(TAG, "IM connect failed: $errorCode")
            }
        })
    }

    /**
     * Sends content to the user targetId in a private conversation.
     */
    fun send(targetId: String?, content: MessageContent) {
        if (targetId.isNullOrEmpty()) {
            return
        }
        val message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content)
        RongIM.getInstance().sendMessage(message, null, null, object : IRongCallback.ISendMessageCallback {
            override fun onAttached(message: Message?) {
            }

            override fun onSuccess(message: Message?) {
                message?.let { EventBus.getDefault().post(it, "msg_private") }
            }

            override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                Log.w(TAG, "send to $targetId failed: $errorCode")
            }
        })
    }

    fun sendEmoji(targetId: String?, emojiMessage: EmojiMessage) = send(targetId, emojiMessage)

    fun sendTextMessage(targetId: String?, textMessage: TextMessage) = send(targetId, textMessage)

    /**
     * Gives the IM client the user's current name and avatar.
     */
    fun updateUserInfo(user: AppUserInfo) {
        val userCode = user.userCode ?: return
        val avatar = user.avatar
        RongIM.getInstance().refreshUserInfoCache(
            UserInfo(userCode.toString(), user.nickname, if (avatar.isNullOrEmpty()) null else Uri.parse(avatar))
        )
    }

    /**
     * After the room's chat room is joined: the room's messages carry the user's current name and
     * avatar.
     */
    fun onRoomJoined() {
        UserDataCenter.appUserInfo?.let { updateUserInfo(it) }
    }
}
