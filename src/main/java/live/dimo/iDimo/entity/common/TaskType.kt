package live.dimo.iDimo.entity.common

/**
 * Each task has a fixed taskId from 1 to 9, in declaration order. No two entries share an id.
 */
enum class TaskType(val taskId: Int) {
    /**
     * 进房间
     */
    JOIN_ROOM(1),

    /**
     * 上麦
     */
    TAKE_SEAT(2),

    /**
     * 玩游戏
     */
    PLAY_GAME(3),

    /**
     * 进聊天室
     */
    START_CHAT(4),

    /**
     * 接受王国邀请
     */
    ACCEPT_KING(5),

    /**
     * 首次充值
     */
    RECHARGE_FIRST(6),

    /**
     * 聊天室第一条消息
     */
    FIRST_SAY_HI(7),

    /**
     * gm 首次向你发消息
     */
    GM_FIRST(8),

    /**
     * gm二次回复
     */
    GM_BACK(9)
}
