/*
 * Builds room messages, sends them to the Rong chatroom, and routes the echoed results to the room
 * page. Each send method fills a message, stamps it with the sender from getFromUser and passes it
 * to startSendMsgToRoom. This object is also the send callback, so onSuccess decides by content
 * type whether a sent message is only posted, added to the chat list, expanded into gifts, or
 * dropped. addMessageToList either hands chat items to the page callback or buffers them in
 * roomMessage when no page is attached. postMsg then delivers content to the page directly or
 * through EventBus. Gift echoes are replayed one at a time and update seat star totals.
 */
package live.dimo.iDimo.app.live.rong

import android.os.Looper
import io.rong.imkit.RongIM
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.reactivex.Observable
import org.simple.eventbus.EventBus
import chat.ChatMessage
import roommessages.UserMessage
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.app.live.cmd.RoomCmd
import live.dimo.iDimo.common.FixSizeLinkedList
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase
import live.dimo.iDimo.entity.gift.SimpleGift
import live.dimo.iDimo.entity.prize.DrawPrizeVO
import live.dimo.iDimo.entity.recharge.ItemCoinMerchant
import live.dimo.iDimo.entity.sys.LeaveMsg
import live.dimo.iDimo.im.message.room.EmojiMessage
import live.dimo.iDimo.im.message.room.RoomGiftMsg
import live.dimo.iDimo.im.message.room.RoomLevelMessage
import live.dimo.iDimo.im.message.room.RoomMessage
import live.dimo.iDimo.im.message.room.RoomRewardMsg
import live.dimo.iDimo.im.message.room.RoomTxtMsg
import java.util.ArrayList
import java.util.LinkedList
import java.util.concurrent.TimeUnit

class RoomMsgControl(var imRoomId: String, val roomMessage: FixSizeLinkedList<ChatMessage>) :
    IRongCallback.ISendMessageCallback {
    private val TAG = "RoomMsgControl"
    /**
     * Sets role on the object UserDataCenter returns, using the joined room's role or 3 when there
     * is no room info. Every send method calls this, so the role is refreshed on each send.
     */
    private fun getFromUser(): RoomUserInfoBase? {
        val fromUser = UserDataCenter.simpleUserInfo
        fromUser?.role = ChatRoomCenter.instance.getJoinRoomInfoValue()?.role
            ?: 3

        fromUser?.setSelfInfo()
        return fromUser
    }

    /**
     * Sends nothing while imRoomId is empty. Passing this as the callback is what routes each
     * successful send back into onSuccess.
     */
    private fun startSendMsgToRoom(msgContent: MessageContent) {
        if (imRoomId.isEmpty()) return
        val message = Message.obtain(imRoomId, Conversation.ConversationType.CHATROOM, msgContent)
        RongIM.getInstance().sendMessage(message, null, null, this)
    }

    /**
     * ChatMessage content goes to the page if one is attached, else into the fixed-size buffer.
     * Every content, chat or not, is then posted through postMsg.
     */
    fun addMessageToList(msgContent: MessageContent) {
        if (msgContent is ChatMessage) {
            val chatRoomPageCallback = ChatRoomCenter.instance.pageCallback
            if (chatRoomPageCallback != null) {
                chatRoomPageCallback.onRoomMessage(msgContent)
            } else {
                roomMessage.add(msgContent)
            }
        }
        postMsg(msgContent)
    }

    /**
     * Unlike the single-item version, non-ChatMessage items are discarded and nothing is posted.
     * An input with no chat items does nothing.
     */
    fun addMessageToList(msgContent: List<MessageContent>) {
        val chatMessage: MutableList<ChatMessage> = mutableListOf()
        msgContent.forEach {
            if (it is ChatMessage) {
                chatMessage.add(it)
            }
        }
        if (chatMessage.isNotEmpty()) {
            val appRoomCallback = ChatRoomCenter.instance.pageCallback
            if (appRoomCallback != null) {
                appRoomCallback.onRoomMessageList(chatMessage)
            } else {
                roomMessage.addAll(chatMessage)
            }
        }
    }

    /**
     * Only adds a local notice to the list; nothing is sent to the room.
     */
    fun addNoticesMsgByTips(tips: String, msgType: Int = MsgType.WELCOME) {
        val msgText = RoomTxtMsg()
        msgText.msgType = msgType
        msgText.msgText = tips
        addMessageToList(msgText)
    }

    /**
     * Each system notice becomes its own local WELCOME text. Nothing happens when there is no room
     * info or no notices.
     */
    fun addSysNoticesMsg() {
        ChatRoomCenter.instance.getJoinRoomInfoValue()?.sysNotices?.forEach {
            val msg = it
            val msgText = RoomTxtMsg()
            msgText.msgType = MsgType.WELCOME
            msgText.msgText = msg
            addMessageToList(msgText)
        }
    }

    override fun onAttached(message: Message?) {

    }

    /**
     * The order of checks matters. Gifts return early, so they never reach the generic path. Own
     * JOIN echoes and emojis are only posted. Leave actions are dropped. Anything left, including
     * non-chat content, goes through addMessageToList.
     */
    override fun onSuccess(message: Message?) {
        if (message == null) return
        val content = message.content
        if (content is UserMessage) content.setUID(message.uId)
        if (content is RoomGiftMsg) {
            content.isPlayedSmall = true
            postMsg(content)
            ChatRoomCenter.instance.checkPkValue(content)
            // The !! throws if parseGiftMessage yields null. The resulting list goes to the list
            // overload, so only its ChatMessage items are stored, and then each gift is replayed.
            val giftMessage = content.parseGiftMessage()!!
            addMessageToList(giftMessage)
            postGiftMessage(giftMessage)
            return
        }
        if (content is ChatMessage) {
            if (content is RoomTxtMsg) {
                if (content.msgType == MsgType.JOIN) {
                    // The defaults differ on purpose: a missing sender gives 0 and a missing self
                    // gives -1, so two unknown users never count as a match.
                    val userCode = content.fromUser?.userCode ?: 0
                    if (userCode == getFromUser()?.userCode ?: -1) {
                        postMsg(content)
                        return
                    }
                }
            }
        }
        if (content is EmojiMessage) {
            postMsg(content)
            return
        }
        if (content is RoomMessage) {
            if (content.action == "leaveRoom") {
                return
            }
        }
        if (content is RoomLevelMessage) {
            if (content.action == "leaveRoom") {
                return
            }
        }

        addMessageToList(content)

    }

    /**
     * zip pairs the i-th gift with the i-th tick of an interval starting at 0. Gifts are therefore
     * emitted at 0, 300, 600 ms and so on, and the stream ends when the list runs out. interval
     * runs on RxJava's computation scheduler by default, so postMsg is called off the main thread
     * here.
     */
    fun postGiftMessage(messageContent: LinkedList<RoomGiftMsg>) {
        val durationRxRat = 300L
        Observable.zip(
            Observable.fromIterable(messageContent),
            Observable.interval(0L, durationRxRat, TimeUnit.MILLISECONDS),
            { s: RoomGiftMsg, _: Long -> s })
            .doOnNext {
                postMsg(it)
                updateStar(it)
            }
            .subscribe()
    }

    /**
     * Synchronized because the calls come from the timer thread. The method only works when the
     * room's star flag is not false and the gift has receivers and the room has seats.
     */
    @Synchronized
    private fun updateStar(msg: RoomGiftMsg) {
        val roomInfo = ChatRoomCenter.instance.getJoinRoomInfoValue()
        if (roomInfo == null) {
            return
        }
        if (roomInfo.star == false) {
            return
        }
        val toList = msg.toUserList
        if (toList.isNullOrEmpty()) {
            return
        }
        val seats = roomInfo.seats ?: return
        if (seats.isEmpty() == true) {
            return
        }

        // For each receiver, the first seat with the same userCode is checked. If the receiver is
        // not the current app user, the search stops with no change.
        toList.forEach { user ->
            for (seat in seats) {
                if (user.userCode == seat.userCode) {
                    val defUserCode = UserDataCenter.getAppUserInfo()?.userCode ?: 0
                    if (user.userCode == null || defUserCode != user.userCode) {
                        break
                    }
                    // Quantity is clamped to at least 1. For example, star 5 times quantity 3 adds
                    // 15, so a seat at 10 becomes 25 and the command carries v = "25". If the
                    // seat's star is null, it stays null and v is "0".
                    val count = Math.max(msg.getAttachment()?.quantity ?: 1, 1)
                    val star = (msg.getAttachment()?.star ?: 0) * count
                    seat.star = seat.star?.let { it + star }
                    val send = RoomCmd(MsgType.LUCKY_BAG, 1, seat.seatSeq ?: 0, defUserCode, 0)
                    send.v = (seat.star ?: 0).toString()
                    ChatRoomCenter.instance.sendSimpleAction(send)
                    break
                }
            }
        }


    }

    fun sendTextMsg(msgText: String?, atUserInfo: RoomUserInfoBase?) {
        // Sends when there is text or a mentioned user, so a mention alone goes out with null
        // text.
        if (!msgText.isNullOrEmpty() || null !== atUserInfo) {
            val msgTxt = RoomTxtMsg()
            msgTxt.msgType = MsgType.INPUT_TEXT
            msgTxt.msgText = msgText
            msgTxt.remindUser = atUserInfo
            val fromUser = getFromUser()
            if (fromUser != null) {
                msgTxt.fromUser = fromUser
            }
            startSendMsgToRoom(msgTxt)
        }
    }

    /**
     * Carries only the sender's userCode, wrapped in a LeaveMsg. Without a user, content is left
     * unset. onSuccess drops the echo of this action.
     */
    fun sendLevelMsg() {
        val leaveRoomMessage = RoomLevelMessage()
        leaveRoomMessage.action = "leaveRoom"
        val fromUser = getFromUser()
        if (fromUser != null) {
            val content = LeaveMsg()
            val fromUserTemp = ItemCoinMerchant()
            fromUserTemp.userCode = fromUser.userCode
            content.fromUser = fromUserTemp
            leaveRoomMessage.content = content
        }
        startSendMsgToRoom(leaveRoomMessage)
    }

    fun sendJoinMsg() {
        val msg = RoomTxtMsg()
        msg.msgType = MsgType.JOIN
        // Falls back to an empty text when the room has no welcome.
        msg.msgText = ChatRoomCenter.instance.getJoinRoomInfoValue()?.welcome ?: ""
        val fromUser = getFromUser()
        if (fromUser != null) {
            msg.fromUser = fromUser
        }
        startSendMsgToRoom(msg)
    }

    fun sendGiftRoomMsg(toUserList: ArrayList<RoomUserInfoBase>, gift: SimpleGift, pkRecordId: Long? = null) {
        val msg = RoomGiftMsg()
        msg.msgType = MsgType.ROOM_GIFT
        val fromUser = getFromUser()
        if (fromUser != null) {
            msg.fromUser = fromUser
        }
        msg.toUserList = toUserList
        msg.setAttachment(gift)
        // A null pkRecordId is sent as 0.
        msg.pkRecordId = pkRecordId ?: 0L
        startSendMsgToRoom(msg)
    }

    fun sendRoomRewardMsg(attachment: DrawPrizeVO?, msgTextType: Int = 2, msgType: Int) {
        // Sends nothing when the attachment is null.
        if (attachment == null) return
        val msg = RoomRewardMsg()
        msg.msgType = msgType
        val fromUser = getFromUser()
        if (fromUser != null) {
            msg.fromUser = fromUser
        }
        msg.msgText = ""
        msg.msgTextType = msgTextType
        msg.attachment = attachment
        startSendMsgToRoom(msg)
    }

    /**
     * 跟朋友打招呼
     */
    fun sendGreetMsg(toUser: RoomUserInfoBase) {
        val msg = RoomTxtMsg()
        msg.msgType = MsgType.TO_WELCOME
        val fromUser = getFromUser()
        if (fromUser != null) {
            msg.fromUser = fromUser
        }
        msg.toUser = toUser
        startSendMsgToRoom(msg)
    }

    fun sendFollowRoomMsg() {
        val msgTxt = RoomTxtMsg()
        msgTxt.msgType = MsgType.FOLLOW
        val fromUser = getFromUser()
        if (fromUser != null) {
            msgTxt.fromUser = fromUser
        }
        startSendMsgToRoom(msgTxt)
    }

    fun sendEmojiMsg(emojiUrl: String?, seatSeq: Int = 0) {
        // An empty or null URL sends nothing. seatSeq defaults to 0.
        if (!emojiUrl.isNullOrEmpty()) {
            val msg = EmojiMessage()
            msg.msgType = MsgType.EMOJI
            msg.emojiUrl = emojiUrl
            msg.seatSeq = seatSeq
            startSendMsgToRoom(msg)
        }
    }

    override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {

    }

    /**
     * Calls the page directly only on the main thread with a page attached. Otherwise it posts to
     * EventBus under the "message" tag, which is the route taken from the gift timer thread.
     */
    fun postMsg(msgContent: MessageContent) {
        val roomListener = ChatRoomCenter.instance.pageCallback
        if (Looper.getMainLooper()?.thread == Thread.currentThread() && roomListener != null) {
            roomListener.onRoomMessageContent(msgContent)
        } else {
            EventBus.getDefault().post(msgContent, "message")
        }
    }


}
