package live.dimo.iDimo.app.live.cmd

/**
 * 1xx codes act on seats, 201 invites to a seat, 3xx change room state and 501 clears the screen.
 */
object CmdType {

    const val TAKE_SEAT: Int = 101    //上麦
    const val INVITE_SEAT: Int = 201    //上麦邀请
    const val LOCK_SEAT: Int = 102    //锁麦
    const val MUTE_SEAT: Int = 103   //禁麦
    const val KICK_SEAT: Int = 104   //踢麦
    const val KICK_ROOM: Int = 105   //踢出房间
    const val ROOM_MANAGER: Int = 106  //房间管理员
    const val MUTE_SEAT_SELF: Int = 107  //禁麦解禁
    const val SEAT_STAR = 108   //点赞麦上
    const val SEAT_STAR_FIRST = 109 //点赞麦上 首次
    const val SEAT_EMOJI = 110 //表情
    const val CLEAN_MSG: Int = 501   //清屏
    const val ROOM_MOD = 301   //消息模式
    const val ROOM_MSG_DEL = 302   //消息删除
    const val ROOM_PK = 303   //PK
    const val ROOM_GM_POOL = 304   //游戏滚动

}
