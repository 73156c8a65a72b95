package live.dimo.iDimo.entity.home

import live.dimo.iDimo.entity.user.PhotoAlbum

/**房间对象*/
data class ListRoomBase(
    //地区代码
    val countryCode: String? = "",

    //房间是否有密码
    var hasPwd: Boolean? = false,

    //true直播状态，false非直播状态
    val live: Boolean? = false,

    //房间名字
    val name: String? = "",

    //在线人数
    val onlineUserCount: Int? = 0,

    //头像
    val ownerAvatar: String? = "",

    //房主昵称
    val ownerNickname: String? = "",

    //我的身份
    val role:Int? = 0,

    //房间ID
    var roomCode:Int? = 0,

    //房间对外展示ID
    val roomShowCode:Int? = 0,

    val gIcon:String? = "",

    //幸运红包
    val luckyBag:Boolean? = false,

    //座位用户头像
    val seatUserAvatars:List<PhotoAlbum>? = emptyList(),
)
