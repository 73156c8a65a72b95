/*
 * Each constant pairs a label string resource with an icon drawable for one room menu action.
 * Opposite states such as effect on or off and lock or unlock are separate constants, so the
 * caller picks the one matching the current state.
 */
package live.dimo.iDimo.ui.chatroom.helper

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import live.dimo.iDimo.R

//房间的功能 全部
enum class RoomMoreType(
    @StringRes val strResId: Int, //文字资源id
    @DrawableRes val picResId: Int //图片资源id
) {
    /**
     * EFFECT_ON and EFFECT_OFF use the open-mic and closed-mic labels with effect icons.
     */
    EFFECT_ON(R.string.is_open_mic, R.drawable.ic_room_effect_on),
    EFFECT_OFF(R.string.is_closed_mic, R.drawable.ic_room_effect_off),
    SPEAKER_ON(R.string.room_open_speaker, R.drawable.ic_room_speaker_on),
    SPEAKER_OFF(R.string.room_close_speaker, R.drawable.ic_room_speaker_off),
    ROOM_LOCK(R.string.room_lock, R.drawable.ic_room_lock),
    ROOM_UNLOCK(R.string.room_unlock, R.drawable.ic_room_unlock),
    SETTING(R.string.UserHomePage_String_Setting, R.drawable.ic_user_setting),
    MINIMALITY(R.string.jy_fano_zjh_SettingActivity_xiaoqiao, R.drawable.ic_room_minimality),//小屏
    REPORT(R.string.Ac_All_Report, R.drawable.ic_room_report),
    LEAVE_ROOM(R.string.IdentityVerificationfragment_String_Give_up, R.drawable.ic_room_cancel),
    CLEAN_MSG(R.string.jy_qiong_qu_bao_clear, R.drawable.ic_room_clear_msg),
}
