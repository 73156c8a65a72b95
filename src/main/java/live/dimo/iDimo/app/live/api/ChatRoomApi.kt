/*
 * Asks the room API for a user's relation to the current room, for paged room user lists, and to
 * leave the room, and schedules checks that drop a finished PK. Requests run on the IO scheduler,
 * and the companion handlers write results back into ChatRoomCenter and its page callback.
 * Subscriptions made by getUserInfoInRoom, listUser and startPkEndCountdown are registered with
 * addDispose. pkIdList is shared between callers and the delayed check, so it is only changed
 * under this instance's lock.
 */
package live.dimo.iDimo.app.live.api

import app.chatroom3.FloatWindowManager
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers
import live.dimo.iDimo.api.network.RoomApi
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.app.service.ServiceTemplate
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.BasePageInfoList
import live.dimo.iDimo.entity.chatroom.RoomUserRelation
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.simple.eventbus.EventBus

class ChatRoomApi : ServiceTemplate() {

    /**
     * Holds the PK ids whose end check is pending. It is created on first use, and each id is
     * removed when its check ends.
     */
    private var pkIdList: ArrayList<Int?>? = null
    private val TAG = "ChatRoomApi"
    private val api: RoomApi by lazy { RoomApi.getInstance() }
    /**
     * leave and listUser return without a request when this is null or zero.
     */
    var roomCode: Int? = 0

    fun getUserInfoInRoom(userCode: Int) {
        // Uses the joined room's code, not the roomCode field. If no room info exists it gives 0,
        // and the request is skipped.
        val roomCode = ChatRoomCenter.getInstance().joinRoomInfoValue?.roomCode ?: 0
        if (userCode > 0 && roomCode > 0) {
            val d = api.getUserInfoInRoom(roomCode, userCode).compose(RxUtils.rxSchedulerIoToMain())
                .doFinally { }.subscribe(::handleUserInfoInRoom, api.onError)
            addDispose(d)

        }
    }

    fun leave() {
        if (roomCode == 0 || roomCode == null || roomCode == 0) {
            return
        }
        // This subscription is not passed to addDispose, and the response is ignored.
        api.leave(roomCode ?: 0).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe { }
    }

    fun listUser(pageNo: Int) {
        if (roomCode == 0 || roomCode == null || roomCode == 0) {
            return
        }
        // roomCode is a mutable property, so it is copied into a local val to give the request
        // lambda a fixed, non-null value.
        val roomCode = roomCode ?: return
        // Waits 700 ms before requesting the page. For example, listUser(2) asks for page 2 of
        // this room about 0.7 s after the call.
        val d = Observable.just(1).delay(700, TimeUnit.MILLISECONDS).observeOn(Schedulers.io())
            .flatMap { api.listUser(roomCode, pageNo) }
            .compose(RxUtils.rxSchedulerIoToMain())
            .subscribe(::handleUserListResponse, api.onError)
        addDispose(d)
    }

    override fun onDestroy() {
        pkIdList?.clear()
        super.onDestroy()
    }


    /**
     * The check-and-add on pkIdList is atomic with the removal in doFinally, because both lock
     * this instance.
     */
    @Synchronized
    fun startPkEndCountdown(pkId: Int?) {
        if (pkId == null) {
            return
        }
        // A pkId that is already pending is ignored, so repeated calls within 3 s start only one
        // countdown.
        if (pkIdList != null && pkIdList!!.contains(pkId)) {
            return
        }
        if (pkIdList == null) {
            this.pkIdList = ArrayList()
        }
        this.pkIdList?.add(pkId)
        // After 3 seconds, drop the PK info if that PK has finished
        lateinit var ref: Disposable
        ref = Observable.just(pkId).delay(3, TimeUnit.SECONDS).observeOn(Schedulers.io())
            .doFinally {
                // doFinally runs on completion, error or disposal, so the id always leaves the
                // list and the same pkId can start a new countdown.
                synchronized(this@ChatRoomApi) { pkIdList?.remove(pkId) }
                removeDispose(ref)
            }.subscribe(::clearFinishedPk)
        addDispose(ref)
    }

    companion object {
        /** Drops the room's PK info when that PK ([pkId]) has finished. */
        @JvmStatic
        fun clearFinishedPk(pkId: Int?) {
            val pKInfo = ChatRoomCenter.getInstance().joinRoomInfoValue?.roomPkInfo
            // The info is cleared only while the current PK still has this id, so a newer PK with
            // a different id is kept.
            if (pKInfo?.pkId == pkId && pKInfo != null) {
                if (pKInfo.isFinishByStatus()) {
                    ChatRoomCenter.getInstance().joinRoomInfoValue?.roomPkInfo = null
                    ChatRoomCenter.getInstance().updatePKInfo(null)
                }
            }
        }

        /** A page of the room's users: the count is the server total and users not yet online are reported as new members. */
        @JvmStatic
        fun handleUserListResponse(it: BaseResponseWrapper<BasePageInfoList<RoomUserInfoBase>>) {
            if (it.success) {
                val data = it.data as BasePageInfoList<RoomUserInfoBase>?
                if (data != null) {
                    // Set to the server total, not to the size of this page.
                    ChatRoomCenter.getInstance().roomIM.roomUserCount
                        .set(data.total)
                    val userList =
                        ChatRoomCenter.getInstance().roomIM.onLineUserList
                    data.list?.let {
                        it.forEach { user ->
                            // Only users not yet in the online list are reported as new members
                            val hadExist = userList.any {
                                it.userCode == user.userCode
                            }
                            if (!hadExist) {
                                ChatRoomCenter.getInstance().pageCallback
                                    ?.onMemberChange(true, user)
                            }
                        }
                    }
                }
            } else {
                showToast(it.errorMessage)
            }
        }

        /** The relation to a user in the room: the room and the float window show it (the message is shown). */
        @JvmStatic
        fun handleUserInfoInRoom(it: BaseResponseWrapper<RoomUserRelation>) {
            // The message is shown before success is checked.
            showToast(it.errorMessage)
            if (it.success) {
                it.data?.let { data ->
                    ChatRoomCenter.getInstance().updateRoomUserRelation(data)
                    // Subscribers registered for the "room_relation_update" tag receive the
                    // relation.
                    EventBus.getDefault().post(data, "room_relation_update")
                    FloatWindowManager.getInstance().loadOwnerAvatar()
                }
            }
        }

    }
}
