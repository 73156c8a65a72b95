/*
 * Holds string keys, one for each dress-up item type and each VIP privilege, so callers compare
 * against these names instead of literals. Each constant's value equals its own name.
 */
package live.dimo.iDimo.entity.chatroom

object DressUpBean {
    const val avatar_frame = "avatar_frame"//头像框
    const val car          = "car"//座驾
    const val chat_bubble  = "chat_bubble"//对话框
    const val color_nick   = "color_nick"//昵称颜色
    const val seat_ring    = "seat_ring"//座位圈
    const val name_card    = "name_card"//名牌


    /**
     * From here on, every key carries the vip_ prefix in both name and value, which keeps it apart
     * from the plain item keys above.
     */
    const val vip_car           = "vip_car"//座驾范围
    const val vip_name_card     = "vip_name_card"//名牌范围
    const val vip_forward       = "vip_forward"//进场动画
    const val vip_room_hide     = "vip_room_hide"//隐身进房
    const val vip_anti_kick     = "vip_anti_kick"//防踢
    const val vip_gift          = "vip_gift"//VIP专属礼物
    const val vip_broadcast     = "vip_broadcast"//VIP喇叭
    const val vip_avatar_frame  = "vip_avatar_frame"//VIP头像范围
    const val vip_level         = "vip_level"//VIP等级
    const val vip_service       = "vip_service"//VIP专属客服
    const val vip_dynamic_theme = "vip_dynamic_theme"//VIP动态主题
    const val vip_dynamic_avatar= "vip_dynamic_avatar"//VIP动态头像
}
