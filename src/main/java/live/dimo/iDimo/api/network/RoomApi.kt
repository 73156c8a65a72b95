/*
 * Builds request parameters for chat-room endpoints and hands them to the RoomService Retrofit
 * interface obtained from mRepositoryManager, returning the resulting Observable of
 * BaseResponseWrapper to the caller. Most methods pack their arguments into a small string-keyed
 * map. Paired actions such as follow/unfollow, take/leave seat, mute/unmute, lock/unlock and
 * save/delete manager share one map, and a Boolean picks the endpoint. Only takeSeatOrLeaveSeat
 * post-processes the response, routing it through completeTakeSeatTask, which clears the take-seat
 * task's pop flag in TaskService. getH5GameInfo reads the local LitePal store before building its
 * request, and one lazily created instance is exposed through the companion object.
 */
package live.dimo.iDimo.api.network

import live.dimo.iDimo.api.BaseRequestApi
import live.dimo.iDimo.api.service.RoomService
import live.dimo.iDimo.app.service.TaskService
import live.dimo.iDimo.common.createPageMap
import live.dimo.iDimo.entity.BasePageInfoList
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.aRequest.CreateRoomReqEx
import live.dimo.iDimo.entity.bs.GetConfigData
import live.dimo.iDimo.entity.chatroom.ChatRoomSeatInfo
import live.dimo.iDimo.entity.chatroom.GameResp
import live.dimo.iDimo.entity.chatroom.GmLuckyLottery
import live.dimo.iDimo.entity.chatroom.GmLuckyLotteryPool
import live.dimo.iDimo.entity.chatroom.JoinRoomInfo
import live.dimo.iDimo.entity.chatroom.JoinRoomMsg
import live.dimo.iDimo.entity.chatroom.ListMyRoomThemesResp
import live.dimo.iDimo.entity.chatroom.MSOnline
import live.dimo.iDimo.entity.chatroom.RoomRealStatusResp
import live.dimo.iDimo.entity.chatroom.RoomTypeResp
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase
import live.dimo.iDimo.entity.chatroom.RoomUserList
import live.dimo.iDimo.entity.chatroom.RoomUserRelation
import live.dimo.iDimo.entity.chatroom.UserInfoJoinRoom
import live.dimo.iDimo.entity.common.CaBean
import live.dimo.iDimo.entity.common.TaskType
import live.dimo.iDimo.entity.home.ListRoomBase
import live.dimo.iDimo.entity.pk.PkParamsReq
import live.dimo.iDimo.entity.pk.RoomPkInfo
import live.dimo.iDimo.entity.user.PhotoAlbum
import io.reactivex.Observable
import org.litepal.LitePal
import strings.StringResUtils

/**
 * Extends BaseRequestApi, from which mRepositoryManager is inherited; every method fetches the
 * RoomService proxy at call time instead of keeping it in a field.
 */
class RoomApi : BaseRequestApi() {

    /**
     * follow picks followRoom when true and unFollowRoom when false; both requests carry the same
     * single "roomCode" entry.
     */
    fun followRoomOrUnfollowRoom(
        roomCode: Int,
        follow: Boolean
    ): Observable<BaseResponseWrapper<Any>> {
        val map: MutableMap<String, Int> = hashMapOf("roomCode" to roomCode)
        return if (follow) mRepositoryManager.obtainRetrofitService(RoomService::class.java).followRoom(
            map
        ) else mRepositoryManager.obtainRetrofitService(RoomService::class.java).unFollowRoom(map)
    }

    /**
     * 用户加入房间并获取房间详情
     */
    fun join(joinRoomMsg: JoinRoomMsg): Observable<BaseResponseWrapper<JoinRoomInfo>> {
        // The JoinRoomMsg object is passed through unchanged as the request payload, and the reply
        // carries JoinRoomInfo, the same type that create and joinGameRoom return.
        return mRepositoryManager.obtainRetrofitService(RoomService::class.java)
            .join(joinRoomMsg)
    }

    /**
     * 用户离开房间
     */
    fun leave(
        roomCode: Int
    ): Observable<BaseResponseWrapper<Any>> {
        val map: MutableMap<String, Int> = hashMapOf("roomCode" to roomCode)
        return mRepositoryManager.obtainRetrofitService(RoomService::class.java).leave(
            map
        )
    }

    /**
     * 用户主播创建房间
     */
    fun create(
        createRoomReq: CreateRoomReqEx
    ): Observable<BaseResponseWrapper<JoinRoomInfo>> {
        // create answers with JoinRoomInfo, while update below takes the same CreateRoomReqEx but
        // returns an untyped payload.
        return mRepositoryManager.obtainRetrofitService(RoomService::class.java)
            .create(createRoomReq)
    }

    /**
     * update room
     */
    fun update(
        createRoomReq: CreateRoomReqEx
    ): Observable<BaseResponseWrapper<Any>> {
        return mRepositoryManager.obtainRetrofitService(RoomService::class.java)
            .update(createRoomReq)
    }

    /**
     * delete room
     */
    fun delete(
        roomCode: Int
    ): Observable<BaseResponseWrapper<Any>> {
        val map: MutableMap<String, Int> = hashMapOf("roomCode" to roomCode)
        return mRepositoryManager.obtainRetrofitService(RoomService::class.java).delete(
            map
        )
    }

    /**
     * Only the room code is sent; the status content is whatever RoomRealStatusResp the service
     * parses.
     */
    fun getRealStatus(
        roomCode: Int
    ): Observable<BaseResponseWrapper<RoomRealStatusResp>> {
        val map: MutableMap<String, Int> = hashMapOf("roomCode" to roomCode)
        return mRepositoryManager.obtainRetrofitService(RoomService::class.java).getRealStatus(
            map
        )
    }

    /**
     * list my last visit room
     */
    fun listVisited(): Observable<BaseResponseWrapper<List<ListRoomBase>>> {
        // The empty map means the request carries no caller-supplied fields, the same pattern used
        // by listTypes, listGameRoom, its V2/V3 variants and musicList.
        val map: MutableMap<String, Int> = HashMap()
        return mRepositoryManager.obtainRetrofitService(RoomService::class.java).listVisited(
            map
        )
    }

    /**
     * list room types
     */
    fun listTypes(): Observable<BaseResponseWrapper<List<RoomTypeResp>>> {
        val map: MutableMap<String, Int> = HashMap()
        return mRepositoryManager.obtainRetrofitService(RoomService::class.java).listTypes(map)
    }

    /**
     * list gm room
     */
    fun listGameRoom(): Observable<BaseResponseWrapper<List<GameResp>>> {
        val map: MutableMap<String, Int> = HashMap()
        return mRepositoryManager.obtainRetrofitService(RoomService::class.java).listGameRoom(map)
    }

    /**
     * V2 and V3 differ from listGameRoom only in payload shape: a list of lists of GameResp
     * instead of a flat list.
     */
    fun listGameRoomV2(): Observable<BaseResponseWrapper<List<MutableList<GameResp>>>> {
        val map: MutableMap<String, Int> = HashMap()
        return mRepositoryManager.obtainRetrofitService(RoomService::class.java).listGameRoomV2(map)
    }

    fun listGameRoomV3(): Observable<BaseResponseWrapper<List<MutableList<GameResp>>>> {
        val map: MutableMap<String, Int> = HashMap()
        return mRepositoryManager.obtainRetrofitService(RoomService::class.java).listGameRoomV3(map)
    }

    /**
     * posn is sent unchanged under the "posn" key; gameListV2 below sends the same map but expects
     * nested lists.
     */
    fun gameList(posn: Int): Observable<BaseResponseWrapper<List<GameResp>>> {
        val map: MutableMap<String, Int> = hashMapOf("posn" to posn)
        return mRepositoryManager.obtainRetrofitService(RoomService::class.java).gameList(map)
    }

    fun gameListV2(posn: Int): Observable<BaseResponseWrapper<List<MutableList<GameResp>>>> {
        val map: MutableMap<String, Int> = hashMapOf("posn" to posn)
        return mRepositoryManager.obtainRetrofitService(RoomService::class.java).gameListV2(map)
    }

    /**
     * list back music
     */
    fun musicList(): Observable<BaseResponseWrapper<List<MSOnline>>> {
        val map: MutableMap<String, Int> = HashMap()
        return mRepositoryManager.obtainRetrofitService(RoomService::class.java).musicList(map)
    }

    /**
     * list my room
     */
    fun listMyRoom(
        page: Int,
        size: Int? = null
    ): Observable<BaseResponseWrapper<BasePageInfoList<ListRoomBase>>> {
        // Paging parameters come from createPageMap(page, size); a null size is passed on to it as
        // is, so any default size is decided there.
        return mRepositoryManager.obtainRetrofitService(RoomService::class.java)
            .listMyRoom(createPageMap(page, size))
    }

    /**
     * list follow room
     */
    fun listMyFollowingUserInRoom(
        page: Int,
        size: Int? = null
    ): Observable<BaseResponseWrapper<BasePageInfoList<ListRoomBase>>> {
        return mRepositoryManager.obtainRetrofitService(RoomService::class.java)
            .listMyFollowingUserInRoom(createPageMap(page, size))
    }

    /**
     * 进房前获取房间基础信息
     */
    @Suppress("UNCHECKED_CAST")
    fun getBaseInfo4User(roomCode: Int): Observable<BaseResponseWrapper<ListRoomBase?>> {
        // The map is typed Any? to match the service signature. The cast is unchecked because
        // generics are erased, so it only re-labels the payload as a nullable ListRoomBase and
        // performs no runtime check.
        val map: MutableMap<String, Any?> = hashMapOf("roomCode" to roomCode)
        return mRepositoryManager.obtainRetrofitService(RoomService::class.java)
            .getBaseInfo4User(map) as Observable<BaseResponseWrapper<ListRoomBase?>>
    }

    /**
     * list recommended room
     */
    fun listRecommended(
        page: Int,
        size: Int? = null,
        cc: String? = null,
    ): Observable<BaseResponseWrapper<BasePageInfoList<ListRoomBase>>> {
        val map: MutableMap<String, Any> = createPageMap(page, size)
        // countryCode is added only for a non-null, non-empty cc, so null and "" both leave it
        // out, and the !! cannot throw after this check.
        if (!cc.isNullOrEmpty()) {
            map["countryCode"] = cc!!
        }
        return mRepositoryManager.obtainRetrofitService(
            RoomService::class.java
        ).listRecommended(map)
    }

    /**
     * gm home list gm room
     */
    fun homeListGameRoom(
        page: Int,
        size: Int? = null,
        cc: String? = null,
    ): Observable<BaseResponseWrapper<BasePageInfoList<ListRoomBase>>> {
        // Uses the same paging and optional countryCode handling as listRecommended, but sends the
        // map to homeListGameRoom instead.
        val map: MutableMap<String, Any> = createPageMap(page, size)
        if (!cc.isNullOrEmpty()) {
            map["countryCode"] = cc!!
        }
        return mRepositoryManager.obtainRetrofitService(
            RoomService::class.java
        ).homeListGameRoom(map)
    }

    /**
     * join game room
     */
    fun joinGameRoom(
        roomCode: Int,
        gameId: Int
    ): Observable<BaseResponseWrapper<JoinRoomInfo>> {
        // Both roomCode and gameId go in one map; the reply has the same JoinRoomInfo shape as an
        // ordinary join.
        val map: MutableMap<String, Int> = hashMapOf(
            "roomCode" to roomCode,
            "gameId" to gameId
        )
        return mRepositoryManager.obtainRetrofitService(
            RoomService::class.java
        ).joinGameRoom(map)
    }


    /**
     * set room info
     */
    fun setInfo4Room(roomCode: Int, animation: Boolean): Observable<BaseResponseWrapper<Any>> {
        // The map is typed Any because it mixes an Int roomCode with a Boolean animation flag.
        val map: MutableMap<String, Any> = hashMapOf(
            "roomCode" to roomCode,
            "animation" to animation,
        )
        return mRepositoryManager.obtainRetrofitService(RoomService::class.java)
            .setInfo4Room(map)
    }


    /**
     * 上下麦
     */
    fun takeSeatOrLeaveSeat(
        roomCode: Int,
        seatSeq: Int,
        isTakeSeat: Boolean,
    ): Observable<BaseResponseWrapper<Any>> {
        // The same roomCode/seatSeq map serves both takeSeat and leaveSeat, so the two directions
        // always send identical fields.
        val map: MutableMap<String, Int> = hashMapOf(
            "roomCode" to roomCode,
            "seatSeq" to seatSeq,
        )
        val service = mRepositoryManager.obtainRetrofitService(RoomService::class.java)
        // The chosen Observable is then mapped through completeTakeSeatTask. RxJava's map runs
        // only on a delivered response, not on an error emission, and the hook acts only when
        // isTakeSeat is true and the wrapper reports success, so leave-seat responses pass through
        // unchanged.
        val observable = if (isTakeSeat) {
            service.takeSeat(map)
        } else {
            service.leaveSeat(map)
        }
        //上麦成功后更新上麦任务的弹窗状态
        return observable.map{ completeTakeSeatTask(isTakeSeat,it) }
    }

    /**
     * mute or unmute seat
     */
    fun muteOrUnMuteSeat(
        roomCode: Int,
        userCode: Int,
        seatSeq: Int,
        muteSeat: Boolean
    ): Observable<BaseResponseWrapper<Any>> {
        // userCode and seatSeq are sent with roomCode for both mute and unmute, so the request
        // names both the seat and its occupant.
        val map: MutableMap<String, Int> = hashMapOf(
            "roomCode" to roomCode,
            "userCode" to userCode,
            "seatSeq" to seatSeq,
        )
        val service = mRepositoryManager.obtainRetrofitService(RoomService::class.java)
        return if (muteSeat) {
            service.muteRoomSeat(map)
        } else {
            service.unMuteRoomSeat(
                map
            )
        }
    }


    /**
     * lock room seat or unlock room seat
     */
    fun lockOrUnLockSeat(
        roomCode: Int,
        userCode: Int,
        seatSeq: Int,
        lockSeat: Boolean
    ): Observable<BaseResponseWrapper<Any>> {
        // Uses the same three-key map as muteOrUnMuteSeat; lockSeat only selects lockRoomSeat or
        // unLockRoomSeat.
        val map: MutableMap<String, Int> = hashMapOf(
            "roomCode" to roomCode,
            "userCode" to userCode,
            "seatSeq" to seatSeq,
        )
        val service = mRepositoryManager.obtainRetrofitService(RoomService::class.java)
        return if (lockSeat) {
            service.lockRoomSeat(map)
        } else {
            service.unLockRoomSeat(
                map
            )
        }
    }

    /**
     * save or del manager
     */
    fun saveOrDelManager(
        roomCode: Int,
        userCode: Int,
        isSave: Boolean
    ): Observable<BaseResponseWrapper<Any>> {
        // isSave selects saveManager or deleteManger, and both get the identical roomCode/userCode
        // map.
        val map: MutableMap<String, Int> = hashMapOf(
            "roomCode" to roomCode,
            "userCode" to userCode
        )
        val service = mRepositoryManager.obtainRetrofitService(RoomService::class.java)
        return if (isSave) {
            service.saveManager(map)
        } else {
            service.deleteManger(
                map
            )
        }
    }

    /**
     * 用户列表、管理列表或黑名单列表
     *
     * @param position 位置
     * @param last     lastIt
     * @return 返回用户列表
     */
    fun listConsumerAndManager(
        type: Int,
        roomCode: Int,
        position: Int,
        last: Int? = null
    ): Observable<BaseResponseWrapper<BasePageInfoList<RoomUserList>>> {
        // position and last become createPageMap's page and size arguments, and roomCode is added
        // afterwards so it travels with the paging fields in one map.
        val map: MutableMap<String, Any> = createPageMap(position, last)
        map["roomCode"] = roomCode
        val service = mRepositoryManager.obtainRetrofitService(RoomService::class.java)
        // type 0 lists consumers, 1 lists managers and 2 lists blocked users. Any other value, for
        // example 5 or -1, falls back to listConsumer rather than failing.
        return when (type) {
            0 -> {
                //用户列表
                service.listConsumer(map)
            }
            1 -> {
                //管理列表
                service.listManager(map)

            }
            2 -> {
                //黑名单
                service.listBlockUser(map)
            }
            else -> service.listConsumer(map)
        }
    }
    /**
     * get user info in room
     */
    fun getUserInfoInRoom(
        roomCode: Int,
        userCode: Int
    ): Observable<BaseResponseWrapper<RoomUserRelation>> {
        val map: MutableMap<String, Int> = hashMapOf(
            "roomCode" to roomCode,
            "userCode" to userCode
        )
        return mRepositoryManager.obtainRetrofitService(RoomService::class.java)
            .getUserInfoInRoom(map)
    }

    /**
     * set psw
     */
    fun setPwd(roomCode: Int, password: String): Observable<BaseResponseWrapper<Any>> {
        // The map is typed Any because the String password sits next to the Int roomCode; the
        // password is forwarded exactly as given.
        val map: MutableMap<String, Any> = hashMapOf(
            "roomCode" to roomCode,
            "password" to password
        )
        return mRepositoryManager.obtainRetrofitService(RoomService::class.java)
            .setPwd(map)
    }

    /**
     * unblock user
     */
    fun unblockUser(roomCode: Int, blockedUserCode: Int): Observable<BaseResponseWrapper<Any>> {
        // The blocked user's code goes under the plain "userCode" key, the same key the other
        // per-user calls use.
        val map: MutableMap<String, Int> = hashMapOf(
            "roomCode" to roomCode,
            "userCode" to blockedUserCode
        )
        return mRepositoryManager.obtainRetrofitService(RoomService::class.java)
            .unblockUser(map)
    }

    /**
     * list room user
     */
    fun listUser(
        roomCode: Int,
        posn: Int,
        last: Int? = null
    ): Observable<BaseResponseWrapper<BasePageInfoList<RoomUserInfoBase>>> {
        // Paging works as in listConsumerAndManager, but a single endpoint returns
        // RoomUserInfoBase pages.
        val map: MutableMap<String, Any> = createPageMap(posn, last)
        map["roomCode"] = roomCode
        return mRepositoryManager.obtainRetrofitService(RoomService::class.java)
            .listUser(map)
    }

    /**
     * Looks up one seat by its sequence number within the given room.
     */
    fun getSeatInfoInRoom(roomCode: Int, seatSeq: Int): Observable<BaseResponseWrapper<ChatRoomSeatInfo>> {
        val map: MutableMap<String, Int> = hashMapOf(
            "roomCode" to roomCode,
            "seatSeq" to seatSeq
        )
        return mRepositoryManager.obtainRetrofitService(RoomService::class.java)
            .getSeatInfoInRoom(map)
    }
    /**
     * Sends roomCode, userCode and minutes as Ints; minutes is forwarded without range checks, so
     * zero or negative values reach the service unchanged.
     */
    fun getSbOffRoom(roomCode: Int,userCode: Int,minutes: Int): Observable<BaseResponseWrapper<Any>> {
        val map: MutableMap<String, Int> = hashMapOf(
            "roomCode" to roomCode,
            "userCode" to userCode,
            "minutes" to minutes
        )
        return mRepositoryManager.obtainRetrofitService(RoomService::class.java)
            .getSbOffRoom(map)
    }
    /**
     * This counterpart is keyed by seatSeq instead of minutes, and it also returns an untyped
     * payload.
     */
    fun getSbOffSeat(roomCode: Int,userCode: Int,seatSeq: Int): Observable<BaseResponseWrapper<Any>> {
        val map: MutableMap<String, Int> = hashMapOf(
            "roomCode" to roomCode,
            "userCode" to userCode,
            "seatSeq" to seatSeq
        )
        return mRepositoryManager.obtainRetrofitService(RoomService::class.java)
            .getSbOffSeat(map)
    }

    fun getUserInfoJoinRoom(roomCode: Int): Observable<BaseResponseWrapper<UserInfoJoinRoom>> {
        val map: MutableMap<String, Int> = hashMapOf("roomCode" to roomCode)
        return mRepositoryManager.obtainRetrofitService(RoomService::class.java)
            .getUserInfoJoinRoom(map)
    }

    /**
     * position defaults to 1 and is sent under the "posn" key.
     */
    fun getH5GameInfo(
        roomCode: Int,
        gameId: Int,
        position: Int = 1
    ): Observable<BaseResponseWrapper<GetConfigData>> {
        // Runs a synchronous LitePal query on the calling thread while the method body executes,
        // before any subscription, for at most one CaBean row whose gmId equals gameId.
        val caBeans =
            LitePal.where("gmId = ?", "$gameId").limit(1).find(CaBean::class.java)
        // firstTime is true when no such row exists, for example on a request for gameId 7 before
        // any row with gmId 7 is stored; a found row makes it false.
        val firstTime = caBeans.isNullOrEmpty()
        val map: MutableMap<String, Any> = hashMapOf("roomCode" to roomCode, "gameId" to gameId,"firstTime" to firstTime, "posn" to position)
        return mRepositoryManager.obtainRetrofitService(RoomService::class.java)
            .getH5GameInfo(map)
    }

    /**
     * Holds the response hook used by takeSeatOrLeaveSeat and the shared RoomApi instance.
     */
    companion object {
        /**
         * 完成抱麦任务和下麦任务
         * @param isHug true-抱麦 false-下麦
         */
        @JvmStatic
        fun completeTakeSeatTask(
            isHug: Boolean,
            it: BaseResponseWrapper<Any>,
        ): BaseResponseWrapper<Any> {
            // Both conditions are required, so failed responses and leave-seat calls (isHug false)
            // come back untouched.
            if (it.success && isHug) {
                //抱麦成功
                val taskPopStatus = TaskService.instance.taskPopStatus
                // When taskPopStatus is null nothing happens; otherwise it is used as a map from
                // task-id strings to Boolean pop flags.
                taskPopStatus?.let { tasks ->
                    val taskId = TaskType.TAKE_SEAT.taskId.toString()
                    // Only an entry that is exactly true triggers the update, and false or a
                    // missing key does nothing. Once the flag is set to false, this map fails the
                    // check on later successful takes, so the update is not repeated.
                    if (tasks[taskId] == true) {
                        tasks[taskId] = false
                        // The id was turned into a String to index the map and is parsed back to
                        // an Int for updatePopStatus.
                        TaskService.instance.updatePopStatus(StringResUtils.parseInt(taskId))
                    }
                }
            }
            // The wrapper is returned unchanged, so the hook has side effects only and subscribers
            // still see the original response.
            return it
        }

        /**
         * Renames the JVM getter of instance to instanceValue; otherwise its generated
         * getInstance() would clash with the explicit getInstance() below, which Java callers use.
         */
        @get:JvmName("instanceValue")
        val instance: RoomApi by lazy(
            LazyThreadSafetyMode.SYNCHRONIZED
        ) {
            // SYNCHRONIZED lazy initialisation means concurrent first accesses still construct
            // exactly one RoomApi.
            RoomApi()
        }

        fun getInstance(): RoomApi = instance
    }

    /**
     * listMyRoomThemes
     */
    fun listMyRoomThemes(): Observable<BaseResponseWrapper<ListMyRoomThemesResp>> {
        // Sends an empty map, so the request carries no caller-supplied fields.
        return mRepositoryManager.obtainRetrofitService(RoomService::class.java)
            .listMyRoomThemes(HashMap())
    }

    /**
     * 保存房间主题
     */
    fun saveMyRoomThemes(list: List<PhotoAlbum>): Observable<BaseResponseWrapper<Any>> {
        //如果是图片只传seq和file
        val newAlbumList: MutableList<PhotoAlbum> = ArrayList()
        for (i in list) {
            // Entries with myId -1 or a null or empty file are skipped and never sent.
            if (i.myId == -1 || i.file.isNullOrEmpty()) {
                continue
            }
            // A fresh PhotoAlbum carrying only seq and file is built for each kept entry, so the
            // caller's objects are not modified. For example, with three inputs where the first
            // has myId -1, the second an empty file and the third a file with seq 2, the request
            // holds one album with seq 2.
            val photoAlbum = PhotoAlbum()
            photoAlbum.seq = i.seq
            photoAlbum.file = i.file
            newAlbumList.add(photoAlbum)
        }

        return mRepositoryManager.obtainRetrofitService(RoomService::class.java)
            .saveMyRoomThemes(newAlbumList)
    }

    /** 发起PK */
    fun pkStart(param: PkParamsReq): Observable<BaseResponseWrapper<RoomPkInfo>> {
        return mRepositoryManager.obtainRetrofitService(RoomService::class.java).pkStart(param)
    }

    /** 结束PK */
    fun pkEnd(roomCode: Int, pkId: Int, type: Int): Observable<BaseResponseWrapper<RoomPkInfo>> {
        // All three values go as Ints in one map, and the reply is the same RoomPkInfo type that
        // pkStart returns.
        val map: MutableMap<String, Int> =
            hashMapOf("roomCode" to roomCode, "pkId" to pkId, "type" to type)
        return mRepositoryManager.obtainRetrofitService(RoomService::class.java).pkEnd(map)
    }

    /** 抽奖池奖励列表 */
    fun luckyLotteryPool(): Observable<BaseResponseWrapper<GmLuckyLotteryPool>> {
        // Both lottery calls take no arguments and send an empty map, so the request carries no
        // caller-supplied fields.
        return mRepositoryManager.obtainRetrofitService(RoomService::class.java)
            .luckyLotteryPool(HashMap())
    }

    /** 抽奖 */
    fun luckyLottery(): Observable<BaseResponseWrapper<GmLuckyLottery>> {
        return mRepositoryManager.obtainRetrofitService(RoomService::class.java)
            .luckyLottery(HashMap())
    }
}
