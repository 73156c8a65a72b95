/*
 * Runs one joined chat room as a single shared instance. It holds the room data, drives the voice
 * layer (roomRTC), the message layer (roomIM) and the server API (roomApi), and keeps the local
 * seat list in step with room commands. initData must run first; until then getJoinRoomInfoValue
 * returns null and most lookups fall back to -1 or null. Local seat actions change the seat entry,
 * store it through roomIM under a fresh random sign and broadcast a RoomCmd over the RTC data
 * stream. Commands are applied by updateDataStream, which edits seats and notifies pageCallback,
 * and onDestroy clears the shared instance so the next getInstance builds a new center.
 */
package live.dimo.iDimo.app.live

import android.app.Activity
import android.os.Handler
import stack.ActivityStack
import io.reactivex.schedulers.Schedulers
import live.dimo.iDimo.R
import live.dimo.iDimo.app.RoomApplication
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.live.agora.AgoraLive
import live.dimo.iDimo.app.live.api.ChatRoomApi
import live.dimo.iDimo.app.live.cmd.RoomCmd
import live.dimo.iDimo.app.live.rong.RongRoomMessage
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.common.security.ACrossHelper
import live.dimo.iDimo.common.showToast
import app.chatroom.ChatRoomTask
import live.dimo.iDimo.entity.aRequest.CreateRoomReq
import live.dimo.iDimo.entity.chatroom.ChatRoomSeatInfo
import live.dimo.iDimo.entity.chatroom.GmLuckyLotteryPool
import live.dimo.iDimo.entity.chatroom.JoinRoomInfo
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase
import live.dimo.iDimo.entity.chatroom.RoomUserRelation
import live.dimo.iDimo.entity.pk.RoomPkInfo
import live.dimo.iDimo.entity.recharge.ItemCoinMerchant
import live.dimo.iDimo.entity.rocket.RoomRocketInfo
import live.dimo.iDimo.im.message.room.EmojiMessage
import live.dimo.iDimo.im.message.room.RoomGiftMsg
import live.dimo.iDimo.ui.main.MainActivity
import json.JsonUtils
import app.chatroom3.FloatWindowManager
import org.simple.eventbus.EventBus
import chat.ChatMessage
import strings.StringResUtils
import app.dialog.LayoutHost
import roommessages.UserMessage
import java.util.concurrent.TimeUnit

class ChatRoomCenter {

    private val TAG = "ChatRoomCenter"
    /**
     * Reading this before initData throws; code that may run earlier goes through
     * getJoinRoomInfoValue, which returns null instead.
     */
    lateinit var joinRoomInfo: JoinRoomInfo
    /**
     * Created on first use and kept private, so mic, speaker and voice-seat changes all pass
     * through this class's methods.
     */
    private val roomRTC: IChatRoomRTC by lazy { AgoraLive() }
    val roomIM: RongRoomMessage by lazy { RongRoomMessage() }
    val roomApi: ChatRoomApi by lazy { ChatRoomApi() }
    /**
     * Relations are looked up by userCode. updateRoomUserRelation keeps at most one entry per
     * code, and updateUserLevel takes this list as RoomUserInfoBase, so each relation is also a
     * room user.
     */
    private val userRelation: MutableList<RoomUserRelation> by lazy {
        ArrayList<RoomUserRelation>()
    }
    /**
     * The stored page is never cleared by the getter; a finishing Activity only reads as null.
     * cleanRoomMessages and command 302 use that null to decide whether to edit roomIM.roomMessage
     * directly or hand the change to the page.
     */
    var pageCallback: IChatRoomPageCallback? = null
        get() {
            // a finishing page no longer receives callbacks
            if (field is Activity) {
                if ((field as Activity).isFinishing) {
                    return null
                }
            }
            return field
        }

    companion object {
        /**
         * Volatile makes the lock-free first read in getInstance see a fully set reference written
         * by another thread.
         */
        @Volatile
        private var roomCenter: ChatRoomCenter? = null

        /**
         * The JvmName keeps this getter from colliding with getInstance() in the JVM signature,
         * since both would otherwise compile to the same method name.
         */
        val instance: ChatRoomCenter
            @JvmName("instanceValue") get() = getInstance()

        /**
         * The fast path reads without locking. Only on null does it lock and check again, so two
         * threads can't each build a center. After onDestroy sets roomCenter to null, the next
         * call creates a fresh one.
         */
        fun getInstance(): ChatRoomCenter {
            return roomCenter
                ?: synchronized(this) {
                    roomCenter
                        ?: ChatRoomCenter().also { roomCenter = it }
                }
        }

        /** The host muted my seat: a toast names who did it (ChatRoomTask kind 0). */
        @JvmStatic
        fun showUserNickToast(center: ChatRoomCenter, roomCmd: RoomCmd) {
            // In RoomCmd, f carries the acting user's code and t the target's, as updateDataStream
            // uses them, so the toast names the operator.
            showToast(
                StringResUtils.getStrByResIdFormat(
                    RoomApplication.context,
                    R.string.chat_room_host_mute_mine,
                    center.getUserNicknameByUserCode(roomCmd.f)
                )
            )
        }

        /** I was kicked out of the room: a toast names who did it and the room is left (ChatRoomTask kind 1). */
        @JvmStatic
        fun showKickedToastAndExit(center: ChatRoomCenter, roomCmd: RoomCmd) {
            showToast(
                StringResUtils.getStrByResIdFormat(
                    RoomApplication.context,
                    2131820761,
                    center.getUserNicknameByUserCode(roomCmd.f)
                )
            )
            // exit calls the leave API, tears down and nulls the shared instance. The center
            // passed in here stays the old object.
            center.exit()
        }

        /** Another user was kicked out: the online list drops them (ChatRoomTask kind 2). */
        @JvmStatic
        fun refreshRoomIMUser(center: ChatRoomCenter, roomCmd: RoomCmd) {
            // The target's code t is passed as a string.
            center.roomIM.onRoomUserUpdate(false, roomCmd.t.toString())
        }

        /** The room's messages were cleared: the list empties and a tip names who did it (ChatRoomTask kind 3). */
        @JvmStatic
        fun cleanRoomMessages(center: ChatRoomCenter, roomCmd: RoomCmd) {
            // With no live page, the list is emptied here; with a page, clearing is left to its
            // onMessageClean.
            if (center.pageCallback == null) {
                center.roomIM.roomMessage.clear()
            } else {
                center.pageCallback?.onMessageClean()
            }
            val clearTips = StringResUtils.getStrByResIdFormat(
                RoomApplication.context,
                2131821069,
                center.getUserNicknameByUserCode(roomCmd.f)
            )
            // The tip is added after the clear, so it is the one message left.
            center.roomIM.addLocalTipsMsg(clearTips)
        }
    }

    /**
     * The order matters: joinRoomInfo is set first because every later lookup reads it. The voice
     * SDK is set up before logging in. roomCode is given to roomApi before listUser(0), so the
     * request targets this room. onRoom is set last and is what onDestroy checks.
     */
    fun initData(joinRoomInfo: JoinRoomInfo) {
        this.joinRoomInfo = joinRoomInfo
        this.roomRTC.initSDK(joinRoomInfo)
        this.roomRTC.loginRoom(joinRoomInfo)
        this.roomIM.initRongIM(joinRoomInfo)
        this.roomApi.roomCode = joinRoomInfo.roomCode
        this.roomApi.listUser(0)
        UserDataCenter.onRoom = true
    }

    /**
     * The onRoom guard makes the layer teardown run once. preLeaveSeat comes before
     * roomRTC.onDestroy because it still sends a command over the RTC data stream and writes the
     * seat through roomIM. The float window and the shared instance are released even when onRoom
     * was already false.
     */
    fun onDestroy() {
        if (UserDataCenter.onRoom) {
            UserDataCenter.onRoom = false
            preLeaveSeat()
            roomRTC.onDestroy()
            roomIM.onDestroy()
            roomApi.onDestroy()
            BaseRouter.updateLiveService(false)
        }
        FloatWindowManager.getInstance().releaseRoom()
        roomCenter = null
    }

    /**
     * The server leave request is issued before the local teardown.
     */
    fun exit() {
        apiLeave()
        onDestroy()
    }

    /**
     * The JvmName avoids a JVM clash with getJoinRoomInfoValue(), which a plain getter would also
     * compile to.
     */
    val joinRoomInfoValue: JoinRoomInfo?
        @JvmName("joinRoomInfoOrNull") get() = getJoinRoomInfoValue()

    fun getJoinRoomInfoValue(): JoinRoomInfo? {
        // The isInitialized check avoids the exception a lateinit read throws before initData.
        return if (this::joinRoomInfo.isInitialized) {
            this.joinRoomInfo
        } else {
            null
        }
    }

    /**
     * Only seatChange == true posts the room code on the EventBus tag "room_seat_m" and a toast.
     * Null, as passed for command 301, and false skip both. The game branch then runs whenever
     * room data exists.
     */
    fun roomInfoChange(
        seatChange: Boolean?,
    ) {
        if (seatChange == true) {
            val bus = EventBus.getDefault()
            bus.post(getJoinRoomInfoValue()?.roomCode, "room_seat_m")
            getHandler()?.post {
                showToast(R.string.chat_room_room_seat_update)
            }
        }
        val roomInfo = getJoinRoomInfoValue() ?: return
        if (!UserDataCenter.isMode() && roomInfo.hasGame()) {
            // A RoomCmd 105 is built and applied locally only, never sent. Its t is the last
            // occupied seat not held by me, and f is me. For example, seats [me, 12, empty, 34]
            // give t = 34, and updateDataStream's 105 branch then frees user 34's seat locally.
            // With no other occupant t is 0 and no seat is released.
            updateDataStream(
                RoomCmd(
                    105,
                    0,
                    0,
                    getJoinRoomInfoValue()
                        ?.seats
                        ?.lastOrNull { !it.isEmptySeat() && it.userCode != UserDataCenter.appUserInfo?.userCode }
                        ?.userCode
                        ?: 0,
                    UserDataCenter.appUserInfo?.userCode ?: 0
                )
            )
        }
    }

    /**
     * A null modInfo changes nothing. As moderator, a new random 8-character sign is stored with
     * the room KV and sent in command 301, whose receivers run roomInfoChange(null).
     */
    fun onRomeInfoChange(
        isMod: Boolean,
        modInfo: CreateRoomReq?,
    ) {
        modInfo ?: return
        if (isMod) {
            val roomInfoSign = ACrossHelper.randomString(8)
            modInfo.sign = roomInfoSign
            roomIM.setKVByRoomInfo(modInfo)
            sendDataStreamMessage(
                RoomCmd(
                    301,
                    0,
                    0,
                    UserDataCenter.appUserInfo?.userCode ?: 0,
                    0,
                    roomInfoSign
                )
            )
        }
        // This returns before the lateinit field is read directly when initData has not run.
        getJoinRoomInfoValue() ?: return
        // The snapshot is taken before updateByChange, so the page receives the values from before
        // the change.
        val copyBase = joinRoomInfo.copyBase()
        joinRoomInfo.updateByChange(modInfo)
        // This runs when the seat count shrank. A null new count compares as 0 here.
        if (joinRoomInfo.seatCount != copyBase.seatCount
            && (joinRoomInfo.seatCount ?: 0) < (copyBase.seatCount ?: 0)
        ) {
            val mySeatIndex = getMySeatIndex() + 1
            if (mySeatIndex > 0 && mySeatIndex > (joinRoomInfo.seatCount ?: Int.MAX_VALUE)) {
                preLeaveSeat()
            }
        }
        this@ChatRoomCenter.pageCallback?.onRomeInfoChange(copyBase)
    }

    /**
     * The page's handler is preferred, then MainActivity's from the activity stack. With neither,
     * null is returned and callers using ?.post drop the work, except role updates in command 106,
     * which then run inline.
     */
    fun getHandler(): Handler? {
        this.pageCallback?.handler?.let { return it }
        return ActivityStack
            .getInstance()
            .getActivities()
            .find { it is MainActivity }
            ?.let {
                (it as MainActivity).getHandler()
            }
    }

    fun checkPkValue(giftMsg: RoomGiftMsg) {
        // The page is notified only when updatePKValue reports a change.
        if (getJoinRoomInfoValue()?.roomPkInfo?.updatePKValue(giftMsg) == true) {
            this@ChatRoomCenter.pageCallback?.onPkValueUpdate()
        }
    }

    fun updatePKInfo(
        receiver: RoomPkInfo?,
        fromType: Int? = null,
    ) {
        // A non-null receiver that fails isValid is ignored entirely. A null receiver goes on.
        if (receiver != null && !receiver.isValid()) {
            return
        }
        val roomPkInfo = getJoinRoomInfoValue()?.roomPkInfo
        // For a matching id the current object is updated in place; otherwise the receiver,
        // possibly null, replaces it.
        if (roomPkInfo != null && roomPkInfo.equalId(receiver)) {
            roomPkInfo.updateValue(receiver)
        } else {
            getJoinRoomInfoValue()?.roomPkInfo = receiver
        }
        val currentPkInfo = getJoinRoomInfoValue()?.roomPkInfo
        // Status 2 starts the server end countdown for that pkId. Status 3 drops the PK info. The
        // page is notified in every case that reaches this point.
        if (currentPkInfo != null && currentPkInfo.pkStatus == 2) {
            roomApi.startPkEndCountdown(currentPkInfo.pkId)
        } else if (currentPkInfo != null && currentPkInfo.pkStatus == 3) {
            getJoinRoomInfoValue()?.roomPkInfo = null
        }
        this@ChatRoomCenter.pageCallback?.onPkValueUpdate()
        receiver?.let {
            // The dialog is shown only for status 2 with fromType 1, on the handler, and only when
            // the current activity is the chat room page. Command 303 calls this without fromType,
            // so it never opens it.
            if (it.pkStatus == 2
                && fromType == 1
            ) {
                getHandler()?.post {
                    val activity = ActivityStack.getInstance().getCurrentActivity()
                    if (activity is live.dimo.iDimo.ui.chatroom.ChatroomActivity) {
                        LayoutHost(activity, it).show()
                    }
                }
            }
        }
    }

    fun updateRocketInfo(
        rocketInfo: RoomRocketInfo?,
        fromType: Int? = null,
    ) {
        // Without room data nothing is stored or posted.
        val joinRoomInfoValue = getJoinRoomInfoValue() ?: return
        // The merge and age checks apply only to fromType 1 when a rocket is already held. Any
        // other call stores the new info unconditionally, null included.
        if (fromType == 1 && joinRoomInfoValue.roomRocketInfo != null) {
            // The fallbacks differ (-1 vs 0), so when both ids are null they are not treated as
            // equal and no fields are merged.
            val curId = joinRoomInfoValue.roomRocketInfo?.id ?: -1
            val newId = rocketInfo?.id ?: 0
            // For the same rocket, an update missing its config list or rule text inherits them
            // from the held one.
            if (curId == newId) {
                if (rocketInfo?.rocketConfigList.isNullOrEmpty()) {
                    rocketInfo?.rocketConfigList =
                        joinRoomInfoValue.roomRocketInfo?.rocketConfigList
                }
                if (rocketInfo?.ruleContent.isNullOrEmpty()) {
                    rocketInfo?.ruleContent =
                        joinRoomInfoValue.roomRocketInfo?.ruleContent
                }
            }
            if (rocketInfo != null) {
                // Stale updates are dropped. With a held id 5 and score 300, an incoming id 4, or
                // id 5 with score 200, returns early. Id 5 with score 300, or id 6 with any score,
                // is stored.
                if ((rocketInfo.id ?: 0) < (joinRoomInfoValue.roomRocketInfo?.id ?: 0)) return
                if ((rocketInfo.id ?: 0) == (joinRoomInfoValue.roomRocketInfo?.id ?: 0)
                    && (rocketInfo.score ?: 0) < (joinRoomInfoValue.roomRocketInfo?.score
                        ?: 0)
                ) {
                    return
                }
            }
        }
        // The page callback runs before the EventBus post on tag "updateRocketInfo".
        joinRoomInfoValue.roomRocketInfo = rocketInfo
        this@ChatRoomCenter.pageCallback?.onRocketUpdate()
        EventBus.getDefault().post(rocketInfo, "updateRocketInfo")
    }

    fun getUserNicknameByUserCode(userCode: Int): String {
        // Returns an empty string when no user is found, including any userCode ≤ 0.
        return getRoomUserInfoByUserCode(userCode)?.nickname ?: ""
    }

    /**
     * Returns the position in the seats list, not the seat number, or -1. A null seatSeq matches a
     * seat whose seatSeq is also null.
     */
    fun getSeatIndexBySeatSeq(seatSeq: Int?): Int {
        getJoinRoomInfoValue()?.seats?.let {
            for ((index, seat) in it.withIndex()) {
                if (seat.seatSeq == seatSeq) {
                    return index
                }
            }
        }
        return -1
    }

    /**
     * Seats that report isEmptySeat are skipped even if their userCode matches.
     */
    fun getSeatIndexVolumeByUserCode(userCode: Int): Int {
        getJoinRoomInfoValue()?.seats?.let {
            for ((index, seat) in it.withIndex()) {
                if (!seat.isEmptySeat() && seat.userCode == userCode) {
                    return index
                }
            }
        }
        return -1
    }

    fun getSeatInfoBySeatSeq(seatSeq: Int?): ChatRoomSeatInfo? {
        getJoinRoomInfoValue()?.seats?.let {
            for (seat in it) {
                // Unlike getSeatIndexBySeatSeq, a null seatSeq never matches here.
                if (seat.seatSeq != null && seat.seatSeq == seatSeq) {
                    return seat
                }
            }
        }
        return null
    }

    fun getRoomUserRelation(userCode: Int): RoomUserRelation? {
        userRelation.forEach {
            if (it.userCode != null && it.userCode == userCode) {
                return it
            }
        }
        return null
    }

    /**
     * The first entry with the same userCode is removed and the new one appended, so an updated
     * relation moves to the end of the list.
     */
    fun updateRoomUserRelation(currentRelation: RoomUserRelation) {
        val iterator = userRelation.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().userCode == currentRelation.userCode) {
                iterator.remove()
                break
            }
        }
        userRelation.add(currentRelation)
    }

    private fun updateSeatLock(isSelfSeat: Boolean, seatSeq: Int, isLock: Boolean, fromUser: Int) {
        if (isSelfSeat && isLock) {
            roomRTC.preLeaveSeat()
        }
        pageCallback?.onSeatLock(getSeatIndexBySeatSeq(seatSeq), fromUser, isSelfSeat)
    }

    /**
     * After the server locked or unlocked the seat: the seat entry and the room (cmd 102) follow.
     */
    fun updateSeatLock(userCode: Int, seatSeq: Int, isLock: Boolean) {
        // a is 1 for lock and 0 for unlock, f is me and t the given user, and the seat number goes
        // in s.
        sendSimpleAction(RoomCmd(102, if (isLock) 1 else 0, seatSeq, UserDataCenter.currentUserCode(), userCode))
    }

    /**
     * After the server muted or unmuted the seat: the seat entry and the room (cmd 103) follow.
     */
    fun updateSeatMute(userCode: Int, seatSeq: Int, isMute: Boolean) {
        sendSimpleAction(RoomCmd(103, if (isMute) 1 else 0, seatSeq, UserDataCenter.currentUserCode(), userCode))
    }

    private fun updateKickSeat(isSelfSeat: Boolean, seatSeq: Int, fromUserCode: Int) {
        // Being kicked from my own seat leaves the voice seat before the page is told.
        if (isSelfSeat) {
            roomRTC.preLeaveSeat()
        }
        pageCallback?.onKickSeat(getSeatIndexBySeatSeq(seatSeq), fromUserCode, isSelfSeat)
    }

    fun sendSimpleAction(roomCmd: RoomCmd) {
        // s is a 1-based seat number, so s - 1 is checked against seatCount. For an invalid seat,
        // no local change is made but the command is still sent and applied below.
        if (isValiditySeat(roomCmd.s - 1)) {
            var isAction = false
            // An unknown seat falls back to a blank entry. Its null seatSeq then matches only a
            // seat whose seatSeq is null, and otherwise leads to the return below.
            var seatInfo = getSeatInfoBySeatSeq(roomCmd.s) ?: ChatRoomSeatInfo()
            when (roomCmd.p) {
                102 -> {
                    seatInfo.locked = roomCmd.a == 1
                    if (seatInfo.locked == true) {
                        seatInfo = seatInfo.copySeat()
                    }
                    isAction = true
                }

                103 -> {
                    seatInfo.muted = roomCmd.a == 1
                    isAction = true
                }

                104 -> {
                    seatInfo = seatInfo.copySeat()
                    isAction = true
                }

                105 -> {
                    seatInfo = seatInfo.copySeat()
                    isAction = true
                }

                106 -> {
                    // Role 2 when a is 1, otherwise 3; command 106 in updateDataStream uses the
                    // same mapping.
                    seatInfo.role = if (roomCmd.a == 1) 2 else 3
                    isAction = true
                }

                107 -> {
                    seatInfo.micOff = roomCmd.a == 1
                    isAction = true
                }
            }
            // Any listed p value gets a fresh sign, which is shared by the seat entry, the stored
            // KV and the outgoing command. Command 101 in updateDataStream compares a command's
            // sign with the seat's sign.
            if (isAction) {
                val seatInfoSign = ACrossHelper.randomString(8)
                seatInfo.sign = seatInfoSign
                val getSeatIndexBySeatSeq = getSeatIndexBySeatSeq(seatInfo.seatSeq)
                if (getSeatIndexBySeatSeq == -1) {
                    // This return also skips the broadcast below.
                    return
                }
                getJoinRoomInfoValue()?.seats?.set(getSeatIndexBySeatSeq, seatInfo)
                roomIM.setKVBySeat(roomCmd.s, seatInfo)
                roomCmd.sign = seatInfoSign
            }
        }
        // sendDataStreamMessage returns the same command, so the sender applies its own action
        // through the same path as receivers.
        updateDataStream(sendDataStreamMessage(roomCmd))
    }

    fun updateSeatInfo(seatSeq: Int, seatInfo: ChatRoomSeatInfo?) {
        val getSeatIndexBySeatSeq = getSeatIndexBySeatSeq(seatSeq)
        if (getSeatIndexBySeatSeq == -1) return
        var updateSelfSeat: Boolean? = null
        // A null seatInfo swaps in a copySeat of the current entry, or a blank one.
        if (seatInfo == null) {
            val seatInfo = getSeatInfoBySeatSeq(seatSeq)
            val copySeat = seatInfo?.copySeat() ?: ChatRoomSeatInfo()
            getJoinRoomInfoValue()?.seats?.set(getSeatIndexBySeatSeq, copySeat)
        } else {
            val mySeatInfo = getMySeatInfo()
            if (mySeatInfo != null && mySeatInfo.seatSeq == seatInfo.seatSeq
                && seatInfo.isEmptySeat()
            ) {
                updateSelfSeat = true
                roomRTC.preLeaveSeat()
            }
            val oldSeatInfo = getJoinRoomInfoValue()?.seats?.get(getSeatIndexBySeatSeq)
            // The star count of an occupied entry carries over to its replacement.
            if (oldSeatInfo != null && !oldSeatInfo.isEmptySeat()) {
                seatInfo.star = oldSeatInfo.star
            }
            getJoinRoomInfoValue()?.seats?.set(getSeatIndexBySeatSeq, seatInfo)
        }
        pageCallback?.onSeatsInfoUpdate(getSeatIndexBySeatSeq)
        if (updateSelfSeat == true) {
            pageCallback?.updateBottomControlViews()
        }
    }

    /**
     * One change is applied to three lists: seats, online users and relations. Each gets the
     * raise-only rule of updateUserLevel.
     */
    fun updateRoomUserInfo(fromUser: ItemCoinMerchant?) {
        if (fromUser == null) return
        updateUserLevel(getJoinRoomInfoValue()?.seats, fromUser)
        updateUserLevel(roomIM.onLineUserList, fromUser)
        updateUserLevel(userRelation, fromUser)
    }

    /**
     * Levels are only raised, and only on the first matching user. With charm 5, an incoming 3 is
     * ignored and 7 is taken. An incoming null counts as -1, and a held null as 0, so a null
     * incoming value never replaces anything.
     */
    private fun updateUserLevel(userList: List<RoomUserInfoBase>?, fromUser: ItemCoinMerchant?) {
        if (userList == null || fromUser == null) {
            return
        }
        val user = userList.firstOrNull { it.userCode == fromUser.userCode } ?: return
        if ((fromUser.charmLevel ?: -1) > (user.charmLevel ?: 0)) {
            user.charmLevel = fromUser.charmLevel
        }
        if ((fromUser.richLevel ?: -1) > (user.richLevel ?: 0)) {
            user.richLevel = fromUser.richLevel
        }
        if ((fromUser.vipLevel ?: -1) > (user.vipLevel ?: 0)) {
            user.vipLevel = fromUser.vipLevel
        }
    }

    /**
     * Valid means 0 ≤ index < seatCount. With seatCount 8, index 7 passes and 8 fails. A null
     * index fails the first test, and no room data gives a count of 0, so every index fails.
     */
    fun isValiditySeat(seatIndex: Int?): Boolean {
        return (seatIndex ?: -1) >= 0 && (seatIndex ?: 30) < (getJoinRoomInfoValue()?.seatCount
            ?: 0)
    }

    fun getMySeatIndex(): Int {
        getJoinRoomInfoValue()?.seats?.let {
            for ((index, seat) in it.withIndex()) {
                // Without a logged-in user the code is compared with -1. Unlike
                // getSeatIndexVolumeByUserCode, isEmptySeat is not checked.
                if (seat.userCode == (UserDataCenter.appUserInfo?.userCode
                        ?: -1)
                ) {
                    return index
                }
            }
        }
        return -1
    }

    fun getOnLineUserSeat(userInfo: RoomUserInfoBase?): ChatRoomSeatInfo? {
        getJoinRoomInfoValue()?.seats?.let {
            for (seat in it) {
                // A null userInfo is compared as -1.
                if (seat.userCode == (userInfo?.userCode ?: -1)) {
                    return seat
                }
            }
        }
        return null
    }

    fun getMySeatInfo(): ChatRoomSeatInfo? {
        getJoinRoomInfoValue()?.seats?.let {
            for (seat in it) {
                if (seat.userCode == (UserDataCenter.appUserInfo?.userCode
                        ?: -1)
                ) {
                    return seat
                }
            }
        }
        return null
    }

    /**
     * A command 101 with a = 0 and a new sign is sent but not applied locally; the local seat is
     * replaced directly below. leaveRTC = false skips only the voice-side leave.
     */
    fun preLeaveSeat(leaveRTC: Boolean = true) {
        val mySeatInfo = getMySeatInfo() ?: return
        val getSeatIndexBySeatSeq = getSeatIndexBySeatSeq(mySeatInfo.seatSeq)
        if (getSeatIndexBySeatSeq == -1) return
        val seatInfoSign = ACrossHelper.randomString(8)
        sendDataStreamMessage(
            RoomCmd(
                101,
                0,
                mySeatInfo.seatSeq ?: 0,
                UserDataCenter.appUserInfo?.userCode ?: 0,
                0,
                seatInfoSign
            )
        )
        if (leaveRTC) roomRTC.preLeaveSeat()
        val copySeat = mySeatInfo.copySeat()
        copySeat.sign = seatInfoSign
        if (copySeat.locked == true) {
            copySeat.avatar = "/icon/icon_room_seat_lock.png"
        }
        getJoinRoomInfoValue()?.seats?.set(getSeatIndexBySeatSeq, copySeat)
        roomIM.setKVBySeat(mySeatInfo.seatSeq ?: 0, copySeat)
    }

    /**
     * My user info, the star, the room role (3 if none) and the current mic mute state are written
     * onto the seat before the voice layer takes it.
     */
    fun takeSeatAtSeatSeq(seatSeq: Int, star: Int = 0) {
        val seatInfo = getSeatInfoBySeatSeq(seatSeq)
        seatInfo?.also {
            it.setUserInfo(UserDataCenter.appUserInfo)
            it.star = star
            it.role = getJoinRoomInfoValue()?.role ?: 3
            it.micOff = isMicMute()
        }
        roomRTC.takeSeatAtIndex(seatInfo)
        // The sign stored with the KV is the same one the delayed command 101 (a = 1) carries. The
        // command is sent 700 ms later on the io scheduler.
        val seatInfoSign = ACrossHelper.randomString(8)
        seatInfo?.sign = seatInfoSign
        roomIM.setKVBySeat(seatSeq, seatInfo)
        // announce the taken seat after a short delay
        roomApi.addDispose(
            RxUtils.createFlowable(1)
                .delay(700, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe {
                    sendDataStreamMessage(
                        RoomCmd(
                            101,
                            1,
                            seatSeq,
                            UserDataCenter.appUserInfo?.userCode ?: 0,
                            0,
                            seatInfoSign
                        )
                    )
                }
        )
    }

    /**
     * This re-runs takeSeatAtSeatSeq on my current seat with its star, refreshing my user info,
     * role, mic state and sign.
     */
    fun updateMySeatStatus() {
        val mySeatInfo = getMySeatInfo() ?: return
        mySeatInfo.seatSeq?.let { takeSeatAtSeatSeq(it, mySeatInfo.star ?: 0) }
    }

    fun isOnMic(): Boolean {
        // Only means my user code is on some seat entry; emptiness is not checked.
        return getMySeatIndex() != -1
    }

    fun isMicMute(): Boolean {
        return roomRTC.isMuteMic
    }

    fun changeMicState() {
        roomRTC.muteMic(!isMicMute())
    }

    fun isSpeakerMute(): Boolean {
        return roomRTC.isMuteSpeaker
    }

    fun changeSpeakerState() {
        roomRTC.muteSpeaker(!isSpeakerMute())
    }

    fun updateDataStream(roomCmd: RoomCmd?) {
        if (roomCmd == null) return
        val fromUserMySelf = roomCmd.t == (UserDataCenter.appUserInfo?.userCode ?: -1)
        val isSelfActionSeat = getMySeatInfo()?.seatSeq == roomCmd.s
        when (roomCmd.p) {
            201 -> {
                if (fromUserMySelf) {
                    // Only the invited user reacts, with the seat's list index.
                    pageCallback?.inviteTakeSeat(roomCmd.f, getSeatIndexBySeatSeq(roomCmd.s), true)
                } else {
                    roomCmd.toString()
                }
            }

            501 -> {
                // ChatRoomTask kind 3 runs cleanRoomMessages on the handler.
                getHandler()?.post(ChatRoomTask(this, roomCmd, 3))
            }

            // Runs only the game check of roomInfoChange, not its seat-change toast.
            301 -> roomInfoChange(null)

            101 -> {
                val seatSign = roomCmd.sign
                val curSeatInfo = getSeatInfoBySeatSeq(roomCmd.s)
                val isSignOk = seatSign == curSeatInfo?.sign
                val seatInfo = getSeatInfoBySeatSeq(roomCmd.s)
                val isSeatUser = seatInfo?.userCode == roomCmd.f
            }

            104 -> {
                val getSeatInfoBySeatSeq = getSeatInfoBySeatSeq(roomCmd.s)
                // The seat's user is released before updateKickSeat, so the page sees it empty.
                // The tip is added only for room roles 1 and 2 and names the target, the operator
                // and the seat number.
                getSeatInfoBySeatSeq?.releaseUserInfo()
                updateKickSeat(isSelfActionSeat, roomCmd.s, roomCmd.f)
                val role = getJoinRoomInfoValue()?.role
                if (role == 1 || role == 2) {
                    val kickTips = StringResUtils.getStrByResIdFormat(
                        RoomApplication.context,
                        2131820728,
                        getUserNicknameByUserCode(roomCmd.t),
                        getUserNicknameByUserCode(roomCmd.f),
                        roomCmd.s
                    )
                    roomIM.addLocalTipsMsg(kickTips)
                }
            }

            105 -> {
                if (fromUserMySelf) {
                    pageCallback?.kickOutRoom(roomCmd.f)
                    getHandler()?.post(ChatRoomTask(this, roomCmd, 1))
                } else {
                    pageCallback?.onSeatsInfoUpdate(getSeatIndexBySeatSeq(roomCmd.s))
                    val role = getJoinRoomInfoValue()?.role
                    if (role == 1 || role == 2) {
                        val kickOutTips = StringResUtils.getStrByResIdFormat(
                            RoomApplication.context,
                            2131820727,
                            getUserNicknameByUserCode(roomCmd.t),
                            getUserNicknameByUserCode(roomCmd.f)
                        )
                        roomIM.addLocalTipsMsg(kickOutTips)
                    }
                    getHandler()?.post(ChatRoomTask(this, roomCmd, 2))
                    var isRelease = false
                    getJoinRoomInfoValue()?.seats?.forEach {
                        if (roomCmd.t > 0 && roomCmd.t == it.userCode) {
                            it.releaseUserInfo()
                            isRelease = true
                        }
                    }
                    if (isRelease) {
                        pageCallback?.onSeatsInfoUpdate(-1)
                    }
                }
            }

            102 -> {
                val getSeatInfoBySeatSeq = getSeatInfoBySeatSeq(roomCmd.s)
                if (getSeatInfoBySeatSeq != null) {
                    // Locking also frees the occupant. Unlocking leaves the seat as it is.
                    getSeatInfoBySeatSeq.locked = roomCmd.a == 1
                    if (getSeatInfoBySeatSeq.locked == true) {
                        getSeatInfoBySeatSeq.releaseUserInfo()
                    }
                }
                updateSeatLock(isSelfActionSeat, roomCmd.s, roomCmd.a == 1, roomCmd.f)
            }

            103 -> {
                val getSeatInfoBySeatSeq = getSeatInfoBySeatSeq(roomCmd.s)
                getSeatInfoBySeatSeq?.muted = roomCmd.a == 1
                // My own seat's mute goes to the voice layer, and the toast (kind 0) appears only
                // when someone else muted it.
                if (isSelfActionSeat) {
                    roomRTC.updateMicByHost(roomCmd.a == 1)
                }
                if (isSelfActionSeat) {
                    val fromSelfOperate =
                        UserDataCenter.appUserInfo?.let { roomCmd.f == it.userCode } ?: false
                    if (!fromSelfOperate
                        && roomCmd.a == 1
                    ) {
                        getHandler()?.post(ChatRoomTask(this, roomCmd, 0))
                    }
                }
                val updateSeatIndex = getSeatIndexBySeatSeq(roomCmd.s)
                pageCallback?.onSeatMute(updateSeatIndex, roomCmd.f, isSelfActionSeat)
            }

            106 -> {
                // For me, the room role is set. A promotion while off mic also updates the voice
                // role.
                if (fromUserMySelf)
                    getJoinRoomInfoValue()?.role = if (roomCmd.a == 1) 2 else 3
                if (fromUserMySelf
                    && roomCmd.a == 1
                    && !isOnMic()
                ) {
                    roomRTC.updateUserRole()
                }
                if (fromUserMySelf) {
                    pageCallback?.updateManagerStatus(roomCmd.f, roomCmd.a == 1)
                } else {
                    roomCmd.toString()
                    // For another user, the role is changed on their seat and in the online list.
                    // The list edit runs on the handler or, with no handler, inline.
                    val onLineUserSeat =
                        getOnLineUserSeat(RoomUserInfoBase().also { it.userCode = roomCmd.t })
                    onLineUserSeat?.role = if (roomCmd.a == 1) 2 else 3
                    fun update() {
                        for (user in roomIM.onLineUserList) {
                            if (user.userCode == roomCmd.t) {
                                user.role = if (roomCmd.a == 1) 2 else 3
                                break
                            }
                        }
                    }
                    getHandler()?.post { update() } ?: update()
                }
            }

            107 -> {
                val getSeatInfoBySeatSeq = getSeatInfoBySeatSeq(roomCmd.s)
                getSeatInfoBySeatSeq?.micOff = roomCmd.a == 1
                val updateSeatIndex = getSeatIndexBySeatSeq(roomCmd.s)
                pageCallback?.onSeatMute(updateSeatIndex, roomCmd.f, isSelfActionSeat)
            }

            108, 109 -> {
                // Only a parsed star count above 0 is applied. Zero or an unparsable value leaves
                // the seat unchanged.
                val star = StringResUtils.strToInt(roomCmd.v)
                if (star > 0) {
                    getSeatInfoBySeatSeq(roomCmd.s)?.star = star
                    pageCallback?.onSeatsInfoUpdate(getSeatIndexBySeatSeq(roomCmd.s), false)
                }
            }

            110 -> {
                // The emoji is shown only when the sender actually sits on seat s.
                if (roomCmd.f == (getSeatInfoBySeatSeq(roomCmd.s)?.userCode ?: -1)) {
                    val message = EmojiMessage()
                    message.seatSeq = roomCmd.s
                    message.emojiUrl = roomCmd.v
                    roomIM.postMsg(message)
                }
            }

            302 -> {
                if (roomCmd.v.isNullOrEmpty()) return
                var delMsg: ChatMessage? = null
                val roomMessage = roomIM.roomMessage
                // Every message is scanned, so the last UserMessage whose uId equals v is chosen.
                // Its removal runs on the handler, directly on the list when no page is open.
                roomMessage.forEach {
                    if (it is UserMessage
                        && roomCmd.v.equals(it.uId)
                    ) {
                        delMsg = it
                    }
                }
                delMsg?.let {
                    getHandler()?.post {
                        if (this.pageCallback == null) {
                            roomMessage.remove(it)
                        } else {
                            this.pageCallback?.onMessageDelete(it)
                        }
                    }
                }
            }

            303 -> {
                // The sender's own echo is ignored, since the sender already holds this data.
                if (roomCmd.f == (UserDataCenter.appUserInfo?.userCode ?: -1)) return
                val pkJson = JsonUtils.fromJson(roomCmd.v, RoomPkInfo::class.java)
                updatePKInfo(pkJson)
            }

            304 -> {
                if (roomCmd.f == (UserDataCenter.appUserInfo?.userCode ?: -1)) return
                val luckyLotteryPool = JsonUtils.fromJson(roomCmd.v, GmLuckyLotteryPool::class.java)
                val luckyLotteryTs = luckyLotteryPool.ts ?: 0
                val curJsTs = getJoinRoomInfoValue()?.luckyLotteryPool?.ts ?: -1
                // A pool replaces the held one when its ts is at least as new. With none held, the
                // -1 default lets any pool in, and the page is refreshed either way.
                if (luckyLotteryTs >= curJsTs) {
                    getJoinRoomInfoValue()?.luckyLotteryPool = luckyLotteryPool
                }
                pageCallback?.updateLuckyLotteryPool()
            }
        }
    }

    fun sendDataStreamMessage(roomCmd: RoomCmd): RoomCmd {
        // An existing sign is kept so it matches the one already stored with the seat KV. Only a
        // missing one is generated. The same object is returned for chaining.
        if (roomCmd.sign.isNullOrEmpty()) {
            roomCmd.sign = ACrossHelper.randomString(8)
        }
        roomRTC.sendDataStreamMessage(roomCmd)
        return roomCmd
    }

    fun getRoomUserInfoByUserCode(
        userCode: Int,
    ): RoomUserInfoBase? {
        // Codes ≤ 0 return null. Otherwise seats are searched first, then online users, then
        // relations, and the first match wins.
        if (userCode <= 0) return null
        getJoinRoomInfoValue()?.seats?.forEach {
            if (it.userCode == userCode) {
                return it
            }
        }
        roomIM.onLineUserList.forEach {
            if (it.userCode == userCode) return it
        }
        userRelation.forEach {
            if (it.userCode == userCode) return it
        }
        return null
    }

    fun apiLeave() {
        // Only the server request is made. exit pairs it with the local teardown in onDestroy.
        roomApi.leave()
    }

}
