/*
 * Retrofit calls for voice rooms. They cover seat control (mute, lock, take or leave a seat, and
 * removing a user from a seat or from the room) and the room lifecycle (create, join, update,
 * delete, leave). They also cover managers and blocked users, room lists, games, music, the lucky
 * lottery, PK and room themes. Each method returns a cold Observable over BaseResponseWrapper, and
 * calls with nothing to hand back type the payload as Any. create, join and joinGameRoom all yield
 * JoinRoomInfo. create and update share CreateRoomReqEx, while most other calls take a loose map.
 */
package live.dimo.iDimo.api.service

import kotlin.jvm.JvmSuppressWildcards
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
import live.dimo.iDimo.entity.home.ListRoomBase
import live.dimo.iDimo.entity.pk.PkParamsReq
import live.dimo.iDimo.entity.pk.RoomPkInfo
import live.dimo.iDimo.entity.user.PhotoAlbum
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface RoomService {

    /**
     * 座位禁麦
     */
    @POST("room/muteRoomSeat")
    fun muteRoomSeat(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<Any>>

    /**
     * 座位解除禁麦
     */
    @POST("room/unmuteRoomSeat")
    fun unMuteRoomSeat(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<Any>>

    /**
     * 锁定座位
     */
    @POST("room/lockRoomSeat")
    fun lockRoomSeat(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<Any>>

    /**
     * 取消锁座
     */
    @POST("room/unLockRoomSeat")
    fun unLockRoomSeat(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<Any>>

    /**
     * 让某用户下麦
     */
    @POST("room/getSbOffSeat")
    fun getSbOffSeat(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<Any>>

    /**
     * 将某用户踢出房间
     */
    @POST("room/getSbOffRoom")
    fun getSbOffRoom(@Body param: Map<String, Any?>): Observable<BaseResponseWrapper<Any>>

    /**
     * 修改设置房间密码
     */
    @POST("room/setPwd")
    fun setPwd(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<Any>>

    /**
     * 获取单个房间信息
     */
    @POST("room/getBaseInfo4User")
    fun getBaseInfo4User(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<ListRoomBase?>?>?

    /**
     * 房间手游列表
     */
    @POST("game/listGameRoom")
    fun listGameRoom(@Body param: Map<String, Any?>): Observable<BaseResponseWrapper<List<GameResp>>>


    /**
     * 房间手游列表
     */
    @POST("game/listGameRoomV2")
    fun listGameRoomV2(@Body param: Map<String, Any?>): Observable<BaseResponseWrapper<List<MutableList<GameResp>>>>

    /**
     * V3 posts to its own path but decodes the same shape as listGameRoomV2: a list of groups of
     * GameResp. listGameRoom and gameList instead return a flat List<GameResp>. The inner lists
     * are typed MutableList, so callers can edit a group through this type. The body must be a
     * non-null map.
     */
    @POST("game/listGameRoomV3")
    fun listGameRoomV3(@Body param: Map<String, Any?>): Observable<BaseResponseWrapper<List<MutableList<GameResp>>>>


    /**
     * 加入房间
     */
    @POST("room/join")
    fun join(@Body param: JoinRoomMsg?): Observable<BaseResponseWrapper<JoinRoomInfo>>

    /**
     * 推荐房间列表
     */
    @POST("room/listRecommended")
    fun listRecommended(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<BasePageInfoList<ListRoomBase>>>

    /**
     * 删除房间管理员
     */
    @POST("room/deleteManger")
    fun deleteManger(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<Any>>

    /**
     * 管理员添加
     */
    @POST("room/saveManager")
    fun saveManager(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<Any>>

    /**
     * 管理员列表
     */
    @POST("room/listManager")
    fun listManager(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<BasePageInfoList<RoomUserList>>>

    /**
     * 更新房间配置
     */
    @POST("room/update")
    fun update(@Body param: CreateRoomReqEx?): Observable<BaseResponseWrapper<Any>>

    /**
     * 删除房间
     */
    @POST("room/delete")
    fun delete(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<Any>>

    /**
     * 创建房间
     */
    @POST("room/create")
    fun create(@Body param: CreateRoomReqEx?): Observable<BaseResponseWrapper<JoinRoomInfo>>

    /**
     * 房主查询房间拉黑用户接口
     */
    @POST("room/listBlockUser")
    fun listBlockUser(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<BasePageInfoList<RoomUserList>>>


    /**
     * 解除拉黑用户接口
     */
    @POST("room/unblockUser")
    fun unblockUser(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<Any>>

    /**
     * 获取房间座位信息
     */
    @POST("room/getSeatInfoInRoom")
    fun getSeatInfoInRoom(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<ChatRoomSeatInfo>>

    /**
     * 获取房间用户信息
     */
    @POST("room/getUserInfoInRoom")
    fun getUserInfoInRoom(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<RoomUserRelation>>


    /**
     * 获取房间内指定用户信息
     */
    @POST("room/getUserInfoJoinRoom")
    fun getUserInfoJoinRoom(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<UserInfoJoinRoom>>

    /**
     * 查询房间实时状态
     */
    @POST("room/getRealStatus")
    fun getRealStatus(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<RoomRealStatusResp>>


    /**
     * 退出直播间
     */
    @POST("room/leave")
    fun leave(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<Any>>

    /**
     * 下麦
     */
    @POST("room/leaveSeat")
    fun leaveSeat(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<Any>>


    /**
     * 房间礼物消费榜单
     */
    @POST("room/listConsumer")
    fun listConsumer(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<BasePageInfoList<RoomUserList>>>

    /**
     * 设置房间信息
     */
    @POST("room/setInfo4Room")
    fun setInfo4Room(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<Any>>

    /**
     * 收藏房间
     */
    @POST("room/followRoom")
    fun followRoom(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<Any>>

    /**
     * 取消收藏房间
     */
    @POST("room/unFollowRoom")
    fun unFollowRoom(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<Any>>


    /**
     * 上麦
     */
    @POST("room/takeSeat")
    fun takeSeat(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<Any>>

    /**
     * 查询我的房间
     */
    @POST("room/listMyRoom")
    fun listMyRoom(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<BasePageInfoList<ListRoomBase>>>

    /**
     * 停留在房间的人信息
     */
    @POST("room/listUser")
    fun listUser(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<BasePageInfoList<RoomUserInfoBase>>>

    /**
     * 查询我关注的用户所在房间
     */
    @POST("room/listMyFollowingUserInRoom")
    fun listMyFollowingUserInRoom(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<BasePageInfoList<ListRoomBase>>>

    /**
     * 查询支持的房间类型列表
     */
    @POST("room/listTypes")
    fun listTypes(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<List<RoomTypeResp>>>


    /**
     * 查询我最近访问的房间
     */
    @POST("room/listVisited")
    fun listVisited(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<List<ListRoomBase>>>


    /**
     * 音乐列表
     */
    @POST("music/list")
    fun musicList(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<List<MSOnline>>>

    /**
     * 房间手游列表
     */
    @POST("game/list")
    fun gameList(@Body param: Map<String, Any?>): Observable<BaseResponseWrapper<List<GameResp>>>

    /**
     * 房间手游列表
     */
    @POST("game/listV2")
    fun gameListV2(@Body param: Map<String, Any?>): Observable<BaseResponseWrapper<List<MutableList<GameResp>>>>


    /**
     * 幸运抽奖
     */
    @POST("game/luckyLottery")
    fun luckyLottery(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<GmLuckyLottery>>


    /**
     * 奖池信息
     */
    @POST("game/luckyLotteryPool")
    fun luckyLotteryPool(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<GmLuckyLotteryPool>>


    /**
     * 开始PK
     */
    @POST("room/pk/start")
    fun pkStart(@Body param: PkParamsReq?): Observable<BaseResponseWrapper<RoomPkInfo>>

    /**
     * 结束PK
     */
    @POST("room/pk/end")
    fun pkEnd(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<RoomPkInfo>>

    /**
     * 获取当前用户所有房间主题列表及当前使用中的房间主题
     */
    @POST("album/listMyRoomThemes")
    fun listMyRoomThemes(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<ListMyRoomThemesResp>>


    /**
     * 设置当前用户所有房间主题列表及当前使用中的房间主题
     */
    @POST("album/saveMyRoomThemes")
    fun saveMyRoomThemes(@Body param: List<PhotoAlbum?>): Observable<BaseResponseWrapper<Any>>


    @POST("game/getH5GameInfo")
    fun getH5GameInfo(@Body map: Map<String, Any?>?): Observable<BaseResponseWrapper<GetConfigData>>

    /**
     * Posts to room/listGameRoom, not to game/listGameRoom, which listGameRoom above uses; the two
     * differ in both path and result. This one returns a paged BasePageInfoList of ListRoomBase,
     * the same room type that listRecommended and listMyRoom return. listGameRoom returns bare
     * GameResp items instead. The map body here is nullable, unlike the one in listGameRoom.
     */
    @POST("room/listGameRoom")
    fun homeListGameRoom(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<BasePageInfoList<ListRoomBase>>>

    /**
     * 加入游戏房间
     */
    @POST("room/joinGameRoom")
    fun joinGameRoom(@Body param: Map<String, Any?>?): Observable<BaseResponseWrapper<JoinRoomInfo>>
}
