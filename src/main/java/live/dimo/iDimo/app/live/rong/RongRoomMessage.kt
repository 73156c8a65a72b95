/*
 * Keeps one live room's chat session in step with the app through the RongCloud client: it joins
 * the room and a shared global room, listens for incoming messages, member joins and leaves, and
 * chat-room key/value changes, and removes all of that again. Incoming messages pass through
 * dealWithMessage, which filters them by room and type and routes them to a RoomMsgControl for the
 * visible message list, to ChatRoomCenter for seat, PK, rocket and user state, or to the gift
 * marquee. Seat and room settings travel as JSON in key/value entries, and the first key/value
 * batch after joining is handled differently, tracked by firstLoadKV. initRongIM must run before
 * sending or writing entries, because it sets imRoomId.
 */
package live.dimo.iDimo.app.live.rong

import android.text.TextUtils

import app.ui.helper.GiftMarqueeManager

import stack.ActivityStack

import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.chatroom.base.RongChatRoomClient
import io.rong.imlib.model.ChatRoomMemberAction
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent

import java.util.ArrayList
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import json.JsonUtils

import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.data.UserDataApi
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.app.live.IChatRoomPageCallback
import live.dimo.iDimo.common.FixSizeLinkedList
import live.dimo.iDimo.common.security.ACrossHelper
import live.dimo.iDimo.common.showToastLong
import live.dimo.iDimo.entity.aRequest.CreateRoomReq
import live.dimo.iDimo.entity.chatroom.ChatRoomSeatInfo
import live.dimo.iDimo.entity.chatroom.JoinRoomInfo
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase
import live.dimo.iDimo.entity.gift.SimpleGift
import live.dimo.iDimo.entity.prize.DrawPrizeVO
import live.dimo.iDimo.im.message.room.EmojiMessage
import live.dimo.iDimo.im.message.room.RoomGiftMsg
import live.dimo.iDimo.im.message.room.RoomMessage
import live.dimo.iDimo.im.message.room.RoomRewardMsg
import live.dimo.iDimo.im.message.room.RoomTxtMsg

import chat.ChatMessage

import strings.StringResUtils

import ui.BaseDialog
import ui.JoinChatRoomCallback
import ui.UserShareSender

import roommessages.UserMessage

class RongRoomMessage : BaseDialog, RongChatRoomClient.ChatRoomMemberActionListener {
    private val TAG = "RongRoomMsg"
    /**
     * Chat messages for the room, built with a size of 500. createMsgControl passes this same list
     * instance to RoomMsgControl, so messages it adds show up here.
     */
    val roomMessage: FixSizeLinkedList<ChatMessage> by lazy { FixSizeLinkedList<ChatMessage>(500, 1) }
    /**
     * Online users, changed only by onRoomUserUpdate and only while ChatRoomCenter has no page
     * callback.
     */
    val onLineUserList: FixSizeLinkedList<RoomUserInfoBase> by lazy { FixSizeLinkedList<RoomUserInfoBase>(2000) }
    private var imRoomId: String = ""//融云的roomId
    /**
     * The lazy control copies imRoomId when it is first used, which can be before any room is
     * joined. For that reason initRongIM sets its imRoomId again.
     */
    private val msgControl: RoomMsgControl by lazy { createMsgControl(this) }
    /**
     * Starts at 1, and onRoomUserUpdate never lets it drop below 1.
     */
    val roomUserCount: AtomicInteger by lazy { AtomicInteger(1) }
    /**
     * Set to true by initRongIM and cleared once the first key/value update for the room has been
     * handled. While it is true, seat entries are reconciled against local seats and room entries
     * are ignored.
     */
    private val firstLoadKV = AtomicBoolean(true)

    private val kvStatusListener: RongChatRoomClient.KVStatusListener = object : RongChatRoomClient.KVStatusListener {
        override fun onChatRoomKVSync(roomId: String?) {
            if (imRoomId != roomId) {
                return
            }
        }

        override fun onChatRoomKVUpdate(roomId: String?, chatRoomKvMap: MutableMap<String?, String?>?) {
            try {
                if (imRoomId != roomId) {
                    return
                }
                // An empty or null update still ends the first-load phase, so the next update is
                // applied directly.
                if (null == chatRoomKvMap || chatRoomKvMap.isEmpty()) {
                    firstLoadKV.set(false)
                    return
                }
                val instance: ChatRoomCenter = ChatRoomCenter.instance;
                for (entry in chatRoomKvMap.entries) {
                    // Seat entries on first load: empty remote seats are skipped. If the local
                    // seat is empty but the remote one is taken, the local seat gets a new random
                    // 8-character sign and is written back, replacing the remote entry. If both
                    // are taken, the remote data is applied locally. After first load, every seat
                    // entry is applied as it comes.
                    if (ChatroomIMKV.isSeatKey(entry.key)) {
                        val indexByKey: Int = ChatroomIMKV.getSeatIndexByKey(entry.key!!)
                        // If the JSON does not parse, the cast throws and the catch below ends the
                        // loop. The remaining entries are then skipped, and firstLoadKV stays set.
                        val seatInfo: ChatRoomSeatInfo = JsonUtils.fromJson<ChatRoomSeatInfo>(entry.value, ChatRoomSeatInfo::class.java) as ChatRoomSeatInfo
                        if (firstLoadKV.get()) {
                            if (!seatInfo.isEmptySeat()) {
                                val seatInfoBySeatSeq: ChatRoomSeatInfo? = instance.getSeatInfoBySeatSeq(indexByKey)
                                if (null == seatInfoBySeatSeq) {
                                    continue
                                }
                                if (seatInfoBySeatSeq.isEmptySeat() && !seatInfo.isEmptySeat()) {
                                    seatInfoBySeatSeq.sign = ACrossHelper.randomString(8)
                                    setKVBySeat(indexByKey, seatInfoBySeatSeq)
                                } else if (!seatInfoBySeatSeq.isEmptySeat() && !seatInfo.isEmptySeat()) {
                                    instance.updateSeatInfo(indexByKey, seatInfo)
                                }
                            }
                        } else {
                            instance.updateSeatInfo(indexByKey, seatInfo)
                        }
                    } else if (ChatroomIMKV.isRoomKey(entry.key)) {
                        // Room entries are applied only after first load. The seat-change flag is
                        // true when the entry has no seatCount or the count differs; for example,
                        // 8 joined seats against an entry of 10 gives true.
                        if (!firstLoadKV.get()) {
                            val createRoomReq: CreateRoomReq = JsonUtils.fromJson<CreateRoomReq>(entry.value, CreateRoomReq::class.java) as CreateRoomReq
                            val seatCount: Int = instance.getJoinRoomInfoValue()?.seatCount ?: 0
                            var roomSeatChange = false
                            if (null == createRoomReq.seatCount || seatCount != createRoomReq.seatCount) {
                                roomSeatChange = true
                            }
                            // The new room info is applied first, and only then is the seat-change
                            // flag reported.
                            instance.onRomeInfoChange(false, createRoomReq)
                            instance.roomInfoChange(roomSeatChange)
                        }
                    }
                }

                // Cleared only after the whole map is processed, so every entry in the first batch
                // gets first-load handling.
                if (firstLoadKV.get()) {
                    firstLoadKV.set(false)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onChatRoomKVRemove(roomId: String?, chatRoomKvMap: MutableMap<String?, String?>?) {
            try {
                if (imRoomId != roomId) {
                    return
                }
                if (null == chatRoomKvMap || chatRoomKvMap.isEmpty()) {
                    return
                }
                val instance: ChatRoomCenter = ChatRoomCenter.instance;
                for (entry in chatRoomKvMap.entries) {
                    if (ChatroomIMKV.isSeatKey(entry.key)) {
                        val indexByKey: Int = ChatroomIMKV.getSeatIndexByKey(entry.key!!)
                        // A removed seat with a null or empty value passes null to updateSeatInfo.
                        // Any other value is parsed as the seat's last state.
                        val seatInfo: ChatRoomSeatInfo? = if (null != entry.value && entry.value?.isNotEmpty() == true) JsonUtils.fromJson(entry.value, ChatRoomSeatInfo::class.java) as ChatRoomSeatInfo else null
                        instance.updateSeatInfo(indexByKey, seatInfo)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Adds a local notice to the message list without sending anything. Its default type is 101.
     */
    fun addLocalTipsMsg(tips: String, msgType: Int = 101) {
        msgControl.addNoticesMsgByTips(tips, msgType)
    }

    /**
     * Calling onDestroy first means a repeated init quits the previous room and unregisters its
     * listeners before registering them again.
     */
    fun initRongIM(joinRoomInfo: JoinRoomInfo) {
        onDestroy()
        // A missing roomCode becomes "0", so the room id is never blank after this line.
        imRoomId = (joinRoomInfo.roomCode ?: 0).toString()
        firstLoadKV.set(true)
        msgControl.imRoomId = imRoomId;
        UserShareSender.joinListeners.value.add(this)
        UserShareSender.memberActionListeners.value.add(this);
        RongChatRoomClient.getInstance().addKVStatusListener(kvStatusListener)
        if (!TextUtils.isEmpty(imRoomId)) {
            // Passing -1 asks RongCloud not to pull earlier messages when joining.
            RongIMClient.getInstance().joinChatRoom(imRoomId, -1, JoinChatRoomCallback(imRoomId))
        }
        // The global room is joined as well, so its messages also reach receivedMessage. There,
        // only text, gift and emoji messages are limited to imRoomId.
        val c: String = UserShareSender.globalRoomId
        if (!TextUtils.isEmpty(c)){
            RongIMClient.getInstance().joinChatRoom(c, -1, JoinChatRoomCallback(c))
        }

        RongIM.addOnReceiveMessageListener(receivedMessage)
    }

    /**
     * Reverses initRongIM. Clearing imRoomId makes later key/value, member and join events fail
     * their room checks.
     */
    fun onDestroy() {
        UserShareSender.joinListeners.value.remove(this);
        UserShareSender.memberActionListeners.value.remove(this);
        RongChatRoomClient.getInstance().removeKVStatusListener(kvStatusListener)
        if (TextUtils.isEmpty(imRoomId).not()) {
            RongIMClient.getInstance().quitChatRoom(imRoomId, null)
        }
        val c: String = UserShareSender.globalRoomId
        if (TextUtils.isEmpty(c).not()){
            RongIMClient.getInstance().quitChatRoom(c, null)
        }
        imRoomId = ""
        RongIM.removeOnReceiveMessageListener(receivedMessage)

    }

    /**
     * Every action other than a join counts as a leave. No user info is passed, so joins reported
     * here cannot add new users (see onRoomUserUpdate).
     */
    override fun onMemberChange(chatRoomMemberActions: MutableList<ChatRoomMemberAction>?, roomId: String?) {
        if (null != chatRoomMemberActions && imRoomId == roomId) {
            for (memberAction in chatRoomMemberActions) {
                val isJoin: Boolean = ChatRoomMemberAction.ChatRoomMemberActionType.CHAT_ROOM_MEMBER_JOIN == memberAction.chatRoomMemberAction
                onRoomUserUpdate(isJoin, memberAction.userId)
            }
        }
    }

    override fun onJoinChatError(roomId: String?, errorCode: RongIMClient.ErrorCode?) {
        if (imRoomId != roomId) return

    }

    /**
     * Only the own room triggers the system notice and the join message. The join message is
     * skipped when hideInRoom is true, and a join of the global room does nothing here.
     */
    override fun onJoinChatRoomSuccess(roomId: String?) {
        if (imRoomId == roomId) {
            msgControl.addSysNoticesMsg()
            if (ChatRoomCenter.instance.getJoinRoomInfoValue()?.hideInRoom != true) {
                msgControl.sendJoinMsg()
            }
            UserShareSender.onRoomJoined()
        }
    }

    /**
     * userCode comes from temp when it is above 0, and otherwise from parsing userId. Codes of 0
     * or less, or ones that cannot be parsed, are ignored.
     */
    fun onRoomUserUpdate(isJoin: Boolean, userId: String, temp: RoomUserInfoBase? = null) {
        val userCode: Int? = if (null != temp && (temp?.userCode
                        ?: 0) > 0) temp.userCode else StringResUtils.parseInt(userId)

        if (userCode != null && userCode > 0) {
            var tempUser = onLineUserList.find {
                it.userCode == userCode
            }
            // 加入时已在列表中则忽略，否则使用传入的用户信息
            if (isJoin) {
                if (null != tempUser) {
                    return
                }
                tempUser = temp
            }
            if (null != tempUser) {
                roomUserCount.addAndGet(if (isJoin) 1 else -1)
                // Keeps the count at 1 or more; for example, 1 followed by a leave gives 0, which
                // is reset to 1.
                if (roomUserCount.get() <= 0) {
                    roomUserCount.set(1)
                }
                val pageCallback: IChatRoomPageCallback? = ChatRoomCenter.instance.pageCallback;
                // With a page callback, the callback gets the change and onLineUserList stays as
                // it is.
                if (pageCallback == null) {
                    if (isJoin) {
                        onLineUserList.add(tempUser)
                    } else {
                        onLineUserList.remove(tempUser)
                    }
                } else {
                    pageCallback?.onMemberChange(isJoin, tempUser)
                }
            }
        }
    }

    private val receivedMessage: RongIMClient.OnReceiveMessageWrapperListener = object : RongIMClient.OnReceiveMessageWrapperListener() {
        override fun onReceived(message: Message?, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
            // Only live chat-room messages are handled, not offline ones. Errors are printed and
            // reported as not handled (false).
            if (message != null && message.conversationType == Conversation.ConversationType.CHATROOM && !offline) {
                try {
                    return dealWithMessage(message)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return false
        }

    }

    /**
     * Returns true when the message was taken by this class and false when it was ignored or of an
     * unknown type.
     */
    private fun dealWithMessage(message: Message): Boolean {

        if (UserShareSender.ignoredRoomId.equals(message.targetId)) {
            return false
        }

        val content: MessageContent = message.content

        // Room-specific content from another room is dropped. RoomMessage and RoomRewardMsg are
        // accepted from any joined room.
        if (content is RoomTxtMsg || content is RoomGiftMsg || content is EmojiMessage) {
            if (!message.targetId.equals(imRoomId)) {//只处理当前房间的消息
                return false
            }
        }
        if (content is UserMessage) {
            content.setUID(message.uId)
        }

        if (content is RoomTxtMsg) {
            // A type-102 text message also registers its sender as joined. Because it carries user
            // info, it can add users to onLineUserList, which member actions cannot.
            if (content.msgType == 102) {
                val user: RoomUserInfoBase? = content.fromUser
                if (null != user) {
                    onRoomUserUpdate(true, user?.userCode?.toString() ?: "", user)
                }
            }
            msgControl.addMessageToList(content)
            return true
        } else if (content is RoomGiftMsg) {
            // The gift is posted once as a whole and checked for PK value. It is then split into
            // single gift messages that are added to the list and posted again.
            content.isPlayedSmall = true
            postMsg(content)
            ChatRoomCenter.instance.checkPkValue(content as RoomGiftMsg)
            val list: LinkedList<RoomGiftMsg> = (content as RoomGiftMsg).parseGiftMessage()
            msgControl.addMessageToList(list)
            msgControl.postGiftMessage(list)
            return true
        } else if (content is RoomRewardMsg) {
            // Type 107 is shown only for text types 1 or 2, and type 108 only for text type 3.
            // Every other reward message is consumed without being shown.
            if (content.msgType == 107) {
                if ((content as RoomRewardMsg).msgTextType == 1 || (content as RoomRewardMsg).msgTextType == 2)
                    msgControl.addMessageToList(content)
            } else if (content.msgType == 108) {
                if ((content as RoomRewardMsg).msgTextType == 3)
                    msgControl.addMessageToList(content)
            }
            return true
        } else if (content is RoomMessage) {
            if ("roomRocketChange" == content.action) {
                ChatRoomCenter.instance.updateRocketInfo(content.rocketInfo, 1)
                return true
            } else if ("roomDeleted" == content.action) {//房间已被删除
                // The toast needs a current activity. The logout runs even when there is none.
                ActivityStack.getInstance().getCurrentActivity()?.runOnUiThread {
                    showToastLong(2131821782)
                }
                UserDataCenter.logoutChatroom();
                return true
            } else if ("luckyGiftGrandPrizeNtf" == content.action || "gameGrandPrizeNtf" == content.action || "giftRewardNtf" == content.action ||
                "kingdomGrandProfit" == content.action || "roomLuckyBagSendNtf" == content.action || "userLevelUpNtf" == content.action) {
                // A reward notice that comes from the room the user is in now is dropped, because
                // it was already shown there.
                if (content.action == "giftRewardNtf" && UserDataCenter.onRoom) {//同房间已经显示的不显示
                    if (content.giftRoomMsg.fromRoomCode == (ChatRoomCenter.instance.getJoinRoomInfoValue()?.roomCode
                                    ?: -1)) {//同一房间
                        return true;
                    }
                }
                // A lucky-bag notice also appears in the room before it goes to the marquee,
                // unlike the other notices listed above.
                if (content.action == "roomLuckyBagSendNtf") {
                    postMsg(content)
                }
                GiftMarqueeManager.enqueue(content)
                return true;
            }
            //离开房间
            if (null != content.leaveRoomUser) {
                // A missing userCode gives an empty id, which onRoomUserUpdate rejects.
                val id = content.leaveRoomUser?.userCode?.toString() ?: ""
                onRoomUserUpdate(false, id)
                return true
            }
            // When the message level belongs to the current user, the user's assets are fetched
            // again and the user's own seat is refreshed. For anyone else, that user's info is
            // updated. Level data with fromType 3 does neither.
            var showMyMsg = false
            if (null != content.msgLevel) {
                val fromUserCode = content.msgLevel?.fromUser?.userCode
                showMyMsg = null != fromUserCode && fromUserCode.toInt() == (UserDataCenter.getAppUserInfo()?.userCode ?: -1)
            }
            if (showMyMsg && null != content.msgLevel && content.msgLevel?.fromType != 3) {
                UserDataApi.getAssert(::updateMySeatStatus2)
            } else if (null != content.msgLevel && content.msgLevel?.fromType != 3) {
                ChatRoomCenter.instance.updateRoomUserInfo(content.msgLevel?.fromUser);
            }
            // A PK value update ends handling here, so the message is not posted.
            if (null != content.pkValue) {
                ChatRoomCenter.instance.updatePKInfo(content.pkValue, 1)
                return true
            }
            postMsg(content)
            return true
        } else if (content is EmojiMessage) {
            postMsg(content)
            return true
        } else {
            return false;
        }
    }


    fun postMsg(msgContent: MessageContent) {
        msgControl.postMsg(msgContent)
    }

    fun sendEmojiMsg(emojiUrl: String?) {
        // Users who are not seated send seat 0.
        var mySitSeatSeq = 0
        val mySeatInfo: ChatRoomSeatInfo? = ChatRoomCenter.instance.getMySeatInfo();
        if (mySeatInfo?.seatSeq != null) {
            mySitSeatSeq = mySeatInfo.seatSeq ?: 0
        }
        msgControl.sendEmojiMsg(emojiUrl, mySitSeatSeq)
    }

    fun sendTextMsg(msgText: String?, atUserInfo: RoomUserInfoBase?) {
        msgControl.sendTextMsg(msgText, atUserInfo)
    }

    fun sendGreetMsg(toUser: RoomUserInfoBase?) {
        // A greeting without a target is dropped.
        if (null == toUser) return
        msgControl.sendGreetMsg(toUser)
    }

    fun sendFollowRoomMsg() {
        msgControl.sendFollowRoomMsg()
    }


    fun sendGiftRoomMsg(toUserList: ArrayList<RoomUserInfoBase>, gift: SimpleGift, pkRecordId: Long? = null) {
        msgControl.sendGiftRoomMsg(toUserList, gift, pkRecordId)
    }

    fun sendRoomRewardMsg(attachment: DrawPrizeVO?, msgTextType: Int = 2, msgType: Int) {
        msgControl.sendRoomRewardMsg(attachment, msgTextType, msgType)
    }


    fun onKVResultSuccess(roomId: String?, chatRoomKvMap: Map<String, String>?) {
    }


    fun setKVByRoomInfo(roomInfo: CreateRoomReq) {
        val key: String = ChatroomIMKV.roomKey
        val value: String = JsonUtils.toJson(roomInfo)
        RongIMClient.getInstance().forceSetChatRoomEntry(imRoomId, key, value, false, false, "", null)

    }

    fun setKVBySeat(seatSeq: Int, seat: ChatRoomSeatInfo?) {
        val key: String = ChatroomIMKV.getSeatKey(seatSeq)
        // A null seat writes nothing, and the existing entry stays.
        if (null != seat) {
            val value: String = JsonUtils.toJson(seat)
            RongIMClient.getInstance().forceSetChatRoomEntry(imRoomId, key, value, false, false, "", null)
        }
    }

    companion object {
        /** Once the own assets were fetched again, the own seat shows them. */
        @JvmStatic
        fun updateMySeatStatus2(fetched: Boolean) {
            ChatRoomCenter.instance.updateMySeatStatus()
        }

        /** The message control of [message]'s current room, over its message list. */
        @JvmStatic
        fun createMsgControl(message: RongRoomMessage): RoomMsgControl =
            RoomMsgControl(message.imRoomId, message.roomMessage)
    }
}
