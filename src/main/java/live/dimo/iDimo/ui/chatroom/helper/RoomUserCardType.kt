/*
 * Each constant pairs a label string resource with an icon drawable for one action on a user's
 * card in the room. Paired states such as seat on or off, mic on or off, seat lock or unlock and
 * manager add or remove are separate constants, chosen by the caller from the user's state.
 */
package live.dimo.iDimo.ui.chatroom.helper

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import live.dimo.iDimo.R

//用戶小卡片 全部功能
enum class RoomUserCardType(
    @StringRes val strResId: Int, //文字资源id
    @DrawableRes val picResId: Int //图片资源id
) {
    SEAT_ON(R.string.IdentityVerificationfragment_String_On_the_position, R.drawable.ic_profile_disquiet),//上麦
    SEAT_OFF(R.string.room_user_card_off, R.drawable.ic_profile_down_mic),//下麦
    MIC_ON(R.string.jy_dh_mic, R.drawable.ic_profile_unbanmic),//开麦
    MIC_OFF(R.string.jy_dh_mic_no, R.drawable.ic_profile_banmic),//闭麦
    SEAT_LOCK(R.string.jy_dh_position_lock, R.drawable.ic_profile_lock_position), //座位锁
    SEAT_UNLOCK(R.string.jy_dh_position_unlock, R.drawable.ic_profile_unlock_position),//座位解锁
    KICK_OUT(R.string.tips_kick_room, R.drawable.ic_profile_out),//踢出
    ADD_MANAGER(R.string.jy_yuceng_homepage_jiaguanliyuan, R.drawable.ic_profile_administrator),//添加管理员
    DEL_MANAGER(R.string.IdentityVerificationfragment_String_Cancellation_of_management, R.drawable.ic_room_manager),//取消管理员
    INVITE(R.string.fano_InviteActivity_yaoqin, R.drawable.ic_profile_inviteroom),//邀请进入房间
    /**
     * SEAT_CHANGE reuses SEAT_ON's icon with a different label, so the icon alone does not tell
     * the two apart.
     */
    SEAT_CHANGE(R.string.Str_Change_position, R.drawable.ic_profile_disquiet),//换麦
}
