/*
 * Connects the chat room to the Agora RTC engine. initSDK creates one engine with this object as
 * its event handler, loginRoom joins the channel named by the room code, and the seat, mic and
 * speaker calls then switch local audio on or off. The engine role is always set to broadcaster,
 * so whether the user is heard depends on enableLocalAudio and muteLocalAudioStream. State shared
 * across calls is the role, the mic and speaker flags, the data stream id and the joined channel
 * id. initSDK must run before loginRoom or logoutRoom, because those use mRtcEngine directly
 * instead of going through getRtcEngine.
 */
package live.dimo.iDimo.app.live.agora

import stack.ActivityStack
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.view.KeyEvent
import io.agora.rtc2.Constants
import io.agora.rtc2.DataStreamConfig
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import json.JsonUtils
import live.dimo.iDimo.R
import live.dimo.iDimo.app.RoomApplication
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.app.live.IChatRoomPageCallback
import live.dimo.iDimo.app.live.IChatRoomRTC
import live.dimo.iDimo.app.live.cmd.RoomCmd
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.chatroom.ChatRoomSeatInfo
import live.dimo.iDimo.entity.chatroom.JoinRoomInfo

/**
 * RTC相关
 */
class AgoraLive : IRtcEngineEventHandler(), IChatRoomRTC {

    private val TAG = AgoraLive::class.java.simpleName
    private val AGORA_APP_ID = "YOUR_AGORA_APP_ID"

    /**
     * Set only by initSDK, which returns early once this is initialized.
     */
    private lateinit var mRtcEngine: RtcEngine
    /**
     * After any setUserRole call this holds CLIENT_ROLE_BROADCASTER, whatever role was requested.
     */
    private var userRole = Constants.CLIENT_ROLE_AUDIENCE
    /**
     * muteMic stores the requested value even when it returns early for a seat muted by the room,
     * so this flag can read false while local audio stays off.
     */
    private var muteMicrophone = false//麦克风状态
    private var muteSpeaker = false //耳机状态

    /**
     * -1 means no data stream exists yet; sendDataStreamMessage creates one on first use and
     * reuses its id after that.
     */
    private var dataStreamId = -1
    /**
     * Set by loginRoom from the room code; onJoinChannelSuccess compares incoming channel names
     * against it.
     */
    private lateinit var rtcRoomId:String

    /**
     * 获取RtcEngine,未初始化时提示并退出聊天室(正常不应该出现这种情况)
     */
    private fun getRtcEngine(): RtcEngine? {
        //kotlin判断一个属性是否已经被初始化( if (::property.isInitialized) {...} )
        if (::mRtcEngine.isInitialized) {
            return mRtcEngine
        } else {
            // The toast has to be shown on the main thread, so calls from other threads post it to
            // the current activity; if there is no current activity, no toast is shown.
            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                showEngineMissingToast()
            } else {
                val currentActivity: Activity? = ActivityStack.getInstance().currentActivity()
                currentActivity?.runOnUiThread { showEngineMissingToast() }
            }
        }
        // When the engine is missing, every call also logs the user out of the chat room before
        // returning null, and callers simply return.
        UserDataCenter.logoutChatroom()
        return null
    }

    /**
     * The requested role only controls the mic: broadcaster enables local audio, and audience or
     * any other value disables it.
     */
    private fun setUserRole(clientRole: Int) {
        val rtcEngine: RtcEngine = getRtcEngine() ?: return
        // 引擎始终以主播身份加入，观众身份只关闭本地音频
        userRole = Constants.CLIENT_ROLE_BROADCASTER
        rtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
        if (clientRole == Constants.CLIENT_ROLE_BROADCASTER) {
            updateStream(false)
        } else {
            updateStream(true)
        }
    }

    /**
     * 上下麦
     */
    private fun updatePublish(onSeat: Boolean) {
        // Muting the local stream stops publishing but leaves capture running, unlike
        // updateStream, which switches local audio capture itself.
        getRtcEngine()?.muteLocalAudioStream(!onSeat)
    }

    /**
     * 开关本地音频
     */
    private fun updateStream(muteMic: Boolean) {
        val rtcEngine: RtcEngine = getRtcEngine() ?: return
        if (muteMic) {
            rtcEngine.enableLocalAudio(false)
        } else {
            rtcEngine.enableLocalAudio(true)
        }
    }

    /**
     * 退出连麦
     */
    override fun exitMultiRoom() {
        // userRole is broadcaster after any setUserRole call, so the relay is stopped whenever a
        // role has been set.
        if (userRole == Constants.CLIENT_ROLE_BROADCASTER) {
            getRtcEngine()?.stopChannelMediaRelay()
        }
    }

    /**
     * 初始化RtcEngine
     */
    override fun initSDK(joinRoomInfo: JoinRoomInfo) {
        // Repeated calls do nothing, so the joinRoomInfo passed to later calls is ignored.
        if (::mRtcEngine.isInitialized) return
        val config = RtcEngineConfig()
        config.mContext = RoomApplication.getContext()
        config.mAppId = AGORA_APP_ID
        config.mEventHandler = this
        config.mAudioScenario = Constants.AudioScenario.getValue(Constants.AudioScenario.CHATROOM)
        mRtcEngine = RtcEngine.create(config)
        mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
        // Speaker volumes are reported every 200 ms with a smoothing factor of 3 and without voice
        // activity detection; the reports arrive in onAudioVolumeIndication.
        mRtcEngine.enableAudioVolumeIndication(200,3,false)

        // The background music manager mixes its audio through this same engine.
        BackgroundMusicManager.getInstance().setRtcEngine(mRtcEngine)
    }

    override val isMuteMic: Boolean
        get() = muteMicrophone

    override val isMuteSpeaker: Boolean
        get() = muteSpeaker

    /**
     * 登录RTC(进入聊天室或群聊天时，会调用)
     */
    override fun loginRoom(joinRoomInfo: JoinRoomInfo) {
         // A null roomID makes logoutRoom call leaveChannel, so any previous channel is left
         // before joining.
         logoutRoom(null)
        // A missing room code falls back to 0 and a missing token to an empty string; a uid of 0
        // lets the engine assign one.
        val roomId: Int = joinRoomInfo?.roomCode ?: 0
        rtcRoomId = roomId.toString()
        val agoraToken: String = joinRoomInfo?.agoraToken ?: ""
        val userCode: Int = UserDataCenter.getAppUserInfo()?.userCode ?: 0
        mRtcEngine.joinChannel(agoraToken, rtcRoomId, "Extra Optional Data", userCode)

        //请求音频焦点
        val audioManager: AudioManager = RoomApplication.getContext()
            .getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // This is a transient focus request with no listener; onDestroy abandons focus with the
        // same null listener.
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        //先停止后台播放
        if (audioManager.isMusicActive()) {
            // A media-button pause is sent as an ordered broadcast so that a player already
            // holding playback pauses.
            val keyEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE)
            val intent = Intent(Intent.ACTION_MEDIA_BUTTON)
            intent.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent)
            RoomApplication.getContext().sendOrderedBroadcast(intent, null)
        }

        // A user who has just joined starts with local audio disabled and the local stream muted
        // until they take a seat.
        setUserRole(Constants.CLIENT_ROLE_AUDIENCE)
        updatePublish(false)
    }

    /**
     * 退出房间,或关闭页面
     */
    override fun logoutRoom(roomID: String?) {
        // Only a null or empty roomID leaves the channel; any other value does nothing.
        if (roomID.isNullOrEmpty()) {
            mRtcEngine.leaveChannel()
        }
    }

    /**
     * 静音或开启麦
     */
    override fun muteMic(muteMic: Boolean) {
        // Muting only disables local audio; the role and the published stream stay as they were.
        if (muteMic) {
            updateStream(true)
        } else {
            val mySeatInfo: ChatRoomSeatInfo? = ChatRoomCenter.getInstance().getMySeatInfo()
            val muted: Boolean? = mySeatInfo?.muted
            // A seat muted by the room cannot be unmuted here: the flag is stored and local audio
            // is left untouched.
            if (mySeatInfo != null && muted == true) {
                muteMicrophone = muteMic
                return
            }
            if (userRole == Constants.CLIENT_ROLE_AUDIENCE) {
                setUserRole(Constants.CLIENT_ROLE_BROADCASTER)
            }
            updateStream(false)
        }
        // The background music volume follows this flag, so muting the mic also changes music
        // playback.
        this.muteMicrophone = muteMic
        //设置麦克风，会影响背景音乐打开/关闭
        BackgroundMusicManager.getInstance().updateVolume(muteMicrophone)
    }


    /**
     * 静音或开启喇叭
     */
    override fun muteSpeaker(muteSpeaker: Boolean) {
        val rtcEngine: RtcEngine = getRtcEngine() ?: return
        this.muteSpeaker = muteSpeaker
        rtcEngine.muteAllRemoteAudioStreams(muteSpeaker)
        // Remote audio and the local playout of mixed music are silenced together; unmuting
        // restores the mixing volume taken from VoiceAdjuster.
        rtcEngine.adjustAudioMixingPlayoutVolume(if (muteSpeaker) 0 else VoiceAdjuster.getInstance().getAdjustAudioMixingVolume())
    }

    override fun onAudioMixingFinished() {
        super.onAudioMixingFinished()
    }

    override fun onAudioMixingStateChanged(state: Int, reasonCode: Int) {
        BackgroundMusicManager.getInstance().onAudioMixingStateChanged(state, reasonCode)
    }

    /**
     * 用于报告谁正在说话以及说话者的音量。
     * @param speakers 说话者的音量数组
     * @param totalVolume 总音量
     * uid = 0，则表示本地用户。
     */
    override fun onAudioVolumeIndication(speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {
        // Reports that are empty or have a total volume of 0 are dropped whole.
        if (speakers.isNullOrEmpty() || totalVolume == 0) return
        val callback: IChatRoomPageCallback? = ChatRoomCenter.getInstance().pageCallback
        callback?.let {
            speakers.forEach {
                // Only a volume of 20 or more counts as speaking. For example, with speakers [(uid
                // 0, 35), (uid 42, 10)] and a seat held, the page receives (true, own userCode,
                // 35) and uid 42 is skipped.
                if (it.volume>=20) {//判断声音
                    // uid 0 is the local user. If that user has no seat, the seat state is reset
                    // and the entry is skipped; otherwise the uid is replaced by the app userCode.
                    if (it.uid == 0) {
                        if (ChatRoomCenter.getInstance().getMySeatInfo() == null) {
                            preLeaveSeat()
                            callback.updateBottomControlViews()
                            return@forEach
                        }
                        it.uid = UserDataCenter.getAppUserInfo()?.userCode ?: 0
                    }
                    callback.onAudioVolumeIndication(true,it.uid,it.volume)
                }
            }
        }
    }

    override fun onDestroy() {
        BackgroundMusicManager.getInstance().onDestroy()
        // The engine is destroyed first, and audio focus is released after it.
        RtcEngine.destroy()
        val audioManager: AudioManager = RoomApplication.getContext()
            .getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.abandonAudioFocus(null)
    }

    /**
     * 加入聊天室成功
     */
    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        // Only a join success for rtcRoomId is reported to the page.
        if (rtcRoomId == channel) {
            val callback: IChatRoomPageCallback? = ChatRoomCenter.getInstance().pageCallback
            if (callback != null) {
                callback.onRoomStateUpdate(2)
            }
        }
    }

    override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {
        if (data == null) return
        try {
            // The payload is decoded as a JSON RoomCmd; malformed data is printed and dropped, so
            // a bad message does not escape the callback.
            val roomCmd: RoomCmd = JsonUtils.fromJsonBytes(data, RoomCmd::class.java) as RoomCmd
            ChatRoomCenter.getInstance().updateDataStream(roomCmd)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 远端用户加入频道时回调。
     */
    override fun onUserJoined(uid: Int, elapsed: Int) {
        val seatInfo: ChatRoomSeatInfo? = ChatRoomCenter.getInstance().getMySeatInfo()
        // A message is sent only when the local seat has a positive star value. It carries the
        // seat number, the userCode and the star count as a string in v, and goes out on every
        // remote join.
        if ((seatInfo?.star ?: 0) > 0) {
            val cmd = RoomCmd(109, 1, seatInfo?.seatSeq ?: 0, seatInfo?.userCode ?: 0, 0)
            cmd.v=(seatInfo?.star?:0).toString()
            ChatRoomCenter.getInstance().sendDataStreamMessage(cmd)
        }
    }

    /**
     * 当用户将频道角色设为 AUDIENCE 或离开频道时，会回调该回调方法。
     * uid 用户 ID
     * reason 离线原因：
     * QUIT : 0, 对方调用离开频道的 API 主动离开频道
     * DROPPED : 1, 超过一段时间仍然无法收到对方的数据包
     * BECOME_AUDIENCE : 2, 对方身份在主播（BROADCASTER）和观众（AUDIENCE）之间切换
     */
    override fun onUserOffline(uid: Int, reason: Int) {
        // Only reason 0 (QUIT) updates the room user list; dropped users and role switches are
        // ignored.
        if (reason == 0) {
            ChatRoomCenter.getInstance().roomIM.onRoomUserUpdate(false, uid.toString())
        }
    }

    /**
     * 用户下麦或离开房间，重置背景音乐播放状态
     */
    override fun preLeaveSeat() {
        // Local audio is disabled through the role first, then the music state is reset, then the
        // local stream is muted.
        setUserRole(Constants.CLIENT_ROLE_AUDIENCE)
        BackgroundMusicManager.getInstance().onLeaveSeat()
        updatePublish(false)
    }

    /**
     * 通过数据流发送房间指令
     */
    override fun sendDataStreamMessage(roomCmd: RoomCmd) {
        val rtcEngine: RtcEngine = getRtcEngine() ?: return
        if (dataStreamId == -1) {
            dataStreamId = rtcEngine.createDataStream(DataStreamConfig())
        }
        // Uses the same JSON encoding that onStreamMessage decodes.
        val data: ByteArray = JsonUtils.toJsonBytes(roomCmd)
        rtcEngine.sendStreamMessage(dataStreamId, data)
    }

    override fun takeSeatAtIndex(seatInfo: ChatRoomSeatInfo?) {
        // A null seat counts as unmuted. A muted seat or a local mute keeps the user silent, and
        // muteMic(true) also updates the flag and the music volume.
        if ((seatInfo?.muted ?: false) || muteMicrophone) { //默认静音/或本地静音
            setUserRole(Constants.CLIENT_ROLE_AUDIENCE)
            muteMic(true)
        } else {
            setUserRole(Constants.CLIENT_ROLE_BROADCASTER)
            //只有麦开启,才会开启上行流
            BackgroundMusicManager.getInstance().updateVolume(muteMicrophone)
        }
        // In both cases the local stream is published after taking a seat; whether it carries
        // sound depends on whether local audio is enabled.
        updatePublish(true)
    }

    override fun updateMicByHost(hostMute: Boolean) {
        // A host mute disables local audio and stops the music but leaves muteMicrophone
        // unchanged, so lifting it reapplies the user's own choice through muteMic.
        if (hostMute) { //房主设置静音
            updateStream(true)
            BackgroundMusicManager.getInstance().stop()
        } else {
            muteMic(muteMicrophone)
        }
    }

    /**
     * 本地变为普通用户
     */
    override fun updateUserRole() {
        setUserRole(Constants.CLIENT_ROLE_AUDIENCE)
    }

    override fun onStreamMessageError(uid: Int, streamId: Int, error: Int, missed: Int, cached: Int) {
    }

    companion object {
        private fun showEngineMissingToast() {
            showToast(R.string.agora_sdk_engine_null)
        }
    }
}
