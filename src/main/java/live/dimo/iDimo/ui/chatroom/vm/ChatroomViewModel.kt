/*
 * Backs the chat room screen with requests about the joined room and its users. Most actions read
 * the room code from ChatRoomCenter's joinRoomInfo and stop when there is none. The request runs
 * through RxUtils.rxSchedulerIoToMain(), and its answer is applied either by updating
 * ChatRoomCenter's seat and PK state or by posting to a live data field the screen observes.
 * Several actions make the tapped view unclickable until the answer arrives, so a second tap sends
 * nothing. One PK countdown timer at a time is kept in timerDisposable.
 */
package live.dimo.iDimo.ui.chatroom.vm

import json.JsonUtils
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.live.cmd.CmdType
import live.dimo.iDimo.app.live.cmd.RoomCmd
import android.app.Dialog
import android.view.View
import com.jess.arms.vm.BaseViewModel
import dispatch.DispatchLambda
import livedata.ObservableLiveData
import live.dimo.iDimo.api.network.GiftApi
import live.dimo.iDimo.api.network.RoomApi
import live.dimo.iDimo.api.network.RocketApi
import live.dimo.iDimo.api.network.UserApi
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.bs.GetConfigData
import live.dimo.iDimo.entity.chatroom.ChatRoomSeatInfo
import live.dimo.iDimo.entity.chatroom.JoinRoomInfo
import live.dimo.iDimo.entity.chatroom.RoomRealStatusResp
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase
import live.dimo.iDimo.entity.pk.PkParamsReq
import live.dimo.iDimo.entity.pk.RoomPkInfo
import live.dimo.iDimo.entity.user.BaseInfo
import io.reactivex.Observable
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Chatroom-related ViewModel
 */
class ChatroomViewModel : BaseViewModel {
    constructor() : super()

    val roomApi: RoomApi by lazy {
        RoomApi.instance
    }
    val chatRoomCenterApi: ChatRoomCenter by lazy {
        ChatRoomCenter.instance
    }
    val userApi: UserApi by lazy {
        UserApi()
    }
    /**
     * Resolves to the same RoomApi.instance as roomApi and themeApi; getApi() returns it.
     */
    val gameApi: RoomApi by lazy {
        RoomApi.instance
    }
    /**
     * A Lazy itself rather than a delegate, so callers read seatApi.value; rocketApiLazy returns
     * this same Lazy.
     */
    val seatApi: Lazy<RocketApi> = lazy {
        RocketApi()
    }
    /** The joined room: ChatRoomCenter's. */
    val joinRoomInfo: JoinRoomInfo
        /**
         * The JvmName keeps this getter from clashing with the explicit getJoinRoomInfo() below on
         * the JVM. The value is read from ChatRoomCenter on every access, so it always follows the
         * room the center holds.
         */
        @JvmName("joinRoomInfoValue") get() = ChatRoomCenter.instance.joinRoomInfo

    fun getJoinRoomInfo(): JoinRoomInfo = joinRoomInfo

    fun getRoomInfo(): JoinRoomInfo = joinRoomInfo

    /** The rocket api under the name the rocket float uses. */
    val rocketApiLazy: Lazy<RocketApi>
        get() = seatApi

    fun getApi(): RoomApi = gameApi

    val roomStateLiveData = ObservableLiveData<RoomRealStatusResp>()
    val seatStateLiveData = ObservableLiveData<ChatRoomSeatInfo>()
    val pkStateLiveData = ObservableLiveData<RoomPkInfo>()
    /**
     * Keyed by seat index; each post is a new map with a single entry.
     */
    val roomUserInfoLiveData = ObservableLiveData<Map<Int, RoomUserInfoBase?>>()
    val passwordResultLiveData = ObservableLiveData<String>()
    val countdownFinishedLiveData: ObservableLiveData<Boolean> by lazy {
        ObservableLiveData()
    }
    val gameInfoLiveData = ObservableLiveData<GetConfigData>()
    val baseInfoLiveData = ObservableLiveData<BaseInfo>()
    /** Posted (null) when the open web game reports a new version of itself. */
    @JvmField
    val gameInfoChangeLiveData = ObservableLiveData<Any?>()
    val themeApi: RoomApi by lazy {
        RoomApi.instance
    }
    val giftApi: GiftApi by lazy {
        GiftApi()
    }
    val inProgress = AtomicBoolean(false)

    /**
     * Non-null while a countdown runs; startCountdown returns early while it is set.
     */
    private var timerDisposable: io.reactivex.disposables.Disposable? = null


    /**
     * Returns without calling cb if no room is joined (code null or not positive) or gameId is
     * null. cb gets the raw response, whether it succeeded or not.
     */
    fun loadH5GameInfo(gameId: Int?, position: Int, cb: (Any?) -> Unit) {
        // A null code becomes 0, so the single check below rejects both a missing and a
        // non-positive room code.
        val roomCode = joinRoomInfo.roomCode ?: 0
        if (roomCode <= 0 || gameId == null) return
        e(
            roomApi.getH5GameInfo(roomCode, gameId, position)
                .compose(RxUtils.rxSchedulerIoToMain())
                .doFinally {
                }
                .subscribe({
                    cb(it)
                }, roomApi.onError)
        )
    }

    /**
     * Does nothing for a null or non-positive user code; an unsuccessful or empty answer is
     * dropped without a message.
     */
    fun loadUserBaseInfo(targetView: View?, userCode: Int?) {
        if (userCode != null && userCode > 0) {
            e(userApi.getBaseInfo(userCode).compose(RxUtils.rxSchedulerIoToMain()).subscribe({
                if (it.success && it.data != null) {
                    // posts the info to the open user card ("u_base_i") and tags the view with the last game
                    DispatchLambda(26, targetView, userCode).invoke(it)
                }
            }, userApi.onError))
        }
    }

    /**
     * The view is made unclickable here and made clickable again in doFinally, after both success
     * and error.
     */
    fun loadUserInfoInRoom(targetView: View?, seatIndex: Int, userCode: Int) {
        val roomCode = joinRoomInfo.roomCode ?: 0
        if (roomCode <= 0) return
        targetView?.isClickable = false
        e(
            roomApi.getUserInfoInRoom(roomCode, userCode)
                .compose(RxUtils.rxSchedulerIoToMain())
                .doFinally {
                    targetView?.isClickable = true
                }
                .subscribe({
                    if (it.success && it.data != null) {
                        // A new map per answer lets observers see a change even for the same seat.
                        val container = HashMap<Int, RoomUserInfoBase?>()
                        container[seatIndex] = it.data
                        roomUserInfoLiveData.value = container
                    } else {
                        showToast(it.errorMessage)
                    }
                }, roomApi.onError)
        )
    }

    /**
     * Only a successful answer changes ChatRoomCenter's seat lock; an unsuccessful one is ignored
     * silently.
     */
    fun lockSeat(userCode: Int, seatSeq: Int?, locked: Boolean) {
        val roomCode = joinRoomInfo.roomCode ?: 0
        if (roomCode <= 0 || seatSeq == null) return
        e(
            roomApi.lockOrUnLockSeat(roomCode, userCode, seatSeq, locked)
                .compose(RxUtils.rxSchedulerIoToMain())
                .doFinally {
                }
                .subscribe({
                    if (it.success) {
                        ChatRoomCenter.instance.updateSeatLock(userCode, seatSeq, locked)
                    }
                }, roomApi.onError)
        )
    }

    /**
     * Like lockSeat: the mute state in ChatRoomCenter changes only on a successful answer.
     */
    fun muteSeat(userCode: Int, seatSeq: Int?, muted: Boolean) {
        val roomCode = joinRoomInfo.roomCode ?: 0
        if (roomCode <= 0 || seatSeq == null) return
        e(
            roomApi.muteOrUnMuteSeat(roomCode, userCode, seatSeq, muted)
                .compose(RxUtils.rxSchedulerIoToMain())
                .doFinally {
                }
                .subscribe({
                    if (it.success) {
                        ChatRoomCenter.instance.updateSeatMute(userCode, seatSeq, muted)
                    }
                }, roomApi.onError)
        )
    }

    /**
     * Starting needs params, into which the room code is written; ending needs the current pkId
     * from joinRoomInfo. Unlike the other actions, only a null room code stops the call here.
     */
    fun togglePk(dialog: Dialog?, targetView: View?, params: PkParamsReq?, isStart: Boolean) {
        val roomCode = joinRoomInfo.roomCode ?: return
        val flowable = if (isStart) {
            if (params == null) return
            params.roomCode = roomCode
            roomApi.pkStart(params)
        } else {
            val pkId = joinRoomInfo.roomPkInfo?.pkId ?: return
            roomApi.pkEnd(roomCode, pkId, 2)
        }
        targetView?.isClickable = false
        // Start time for the minimum time the dialog stays open, below.
        val oTime = System.currentTimeMillis()
        e(
            flowable.compose(RxUtils.rxSchedulerIoToMain())
                .subscribe({
                    // There is no doFinally here, so both the success and the error branch make
                    // the view clickable again.
                    targetView?.isClickable = true
                    if (it.success) {
                        ChatRoomCenter.instance.updatePKInfo(it.data)
                        // the other members' rooms follow through cmd 303
                        ChatRoomCenter.instance.sendDataStreamMessage(
                            RoomCmd(CmdType.ROOM_PK, 0, 0, UserDataCenter.currentUserCode(), 0).apply { v = JsonUtils.toJson(it.data) })
                    }
                    // Keep the progress visible for a moment on fast responses
                    val elapsed = System.currentTimeMillis() - oTime
                    // Example: a start answered after 1200 ms dismisses the dialog 1800 ms later.
                    // An end, an answer after 3000 ms or a null view dismisses it at once.
                    if (isStart && targetView != null && elapsed < 3000L) {
                        targetView.postDelayed({ dialog?.dismiss() }, 3000L - elapsed)
                    } else {
                        dialog?.dismiss()
                    }
                }, {
                    // On a transport error the view is made clickable again, but the dialog stays
                    // open.
                    targetView?.isClickable = true
                    roomApi.onError.accept(it)
                })
        )
    }

    /**
     * A user already known to ChatRoomCenter is posted at once; only a miss goes to the server
     * through loadUserInfoInRoom.
     */
    fun showUserInfo(targetView: View?, seatIndex: Int, userCode: Int) {
        if (userCode <= 0) return
        ChatRoomCenter.instance.getRoomUserInfoByUserCode(userCode)?.let {
            val container = HashMap<Int, RoomUserInfoBase?>()
            container[seatIndex] = it
            roomUserInfoLiveData.value = container
        } ?: kotlin.run {
            loadUserInfoInRoom(targetView, seatIndex, userCode)
        }
    }

    /**
     * On success the new password itself is posted, so the screen can show it without another
     * request.
     */
    fun setRoomPassword(targetView: View, password: String) {
        val roomCode = joinRoomInfo.roomCode ?: 0
        if (roomCode <= 0) return
        targetView.isClickable = false
        e(roomApi.setPwd(roomCode, password).compose(RxUtils.rxSchedulerIoToMain()).doFinally {
            targetView.isClickable = true
        }.subscribe({
            if (it.success) {
                passwordResultLiveData.value = password
            } else {
                showToast(it.errorMessage)
            }
        }, roomApi.onError))
    }

    /**
     * pkEndTime is used as a delay in seconds, not as a timestamp. Example: 90 posts true after 90
     * s. Zero or less posts true at once. A call made while a timer runs is ignored.
     */
    fun startCountdown(pkEndTime: Long) {
        if (timerDisposable != null) return
        if (pkEndTime <= 0) {
            countdownFinishedLiveData.value = true
        } else {
            timerDisposable = Observable.timer(pkEndTime, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally runs on completion or disposal, so a later call can start a new
                    // timer.
                    timerDisposable = null
                }.subscribe {
                    countdownFinishedLiveData.value = true
                }.also { e(it) }
        }
    }
}
