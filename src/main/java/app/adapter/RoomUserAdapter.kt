/*
 * Binds RoomUserInfoBase rows in the room user layout in one of two modes set by roleType. With
 * roleType 2, each row shows an unlock button and icon, plus a time for RoomUserList entries, and
 * the avatar frame is hidden. Any other roleType shows level, charm and VIP badges, a gender icon,
 * medals and an optional checkbox checked only at selectedPosition. showCheck decides whether the
 * checkbox is made visible at all.
 */
package app.adapter

import android.graphics.Color
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import app.image.ImageLoader
import app.ui.helper.UserBadgeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import live.dimo.iDimo.R
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase
import live.dimo.iDimo.entity.chatroom.RoomUserList
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 房间用户列表适配器
 * 
 * @param roleType 角色类型，为 2 时显示解锁按钮
 * @param showCheck 是否显示勾选按钮
 */
class RoomUserAdapter(private val roleType: Int, private val showCheck: Boolean) : 
    BaseQuickAdapter<RoomUserInfoBase, BaseViewHolder>(R.layout.item_room_user_list_layout, null) {

    /**
     * -1 means no row is checked.
     */
    var selectedPosition = -1

    init {
        when(roleType){
            // Only roleType 2 registers tv_unlock for child clicks; other roles get no child click
            // views.
            2 -> addChildClickViewIds(R.id.tv_unlock)
        
        }
    }
    
    override fun convert(holder: BaseViewHolder, item: RoomUserInfoBase) {
        val data = item
        
        holder.setVisible(R.id.iv_more, true)
        // When showCheck is false, the checkbox keeps whatever visibility the layout gives it.
        if(showCheck) holder.setVisible(R.id.checkbox, true)
        ImageLoader.loadAvatar(holder.getView(R.id.sdv_avatar), data.avatar)

        // The frame comes from the "avatar_frame" entry of dressups; a null map or missing key
        // yields no frame.
        val avatarFrame = ImageUrlConfig.svgaToPng(data.dressups?.get("avatar_frame"))
        // Role 2 always hides the frame, whatever the user has set.
        if(avatarFrame.isNullOrEmpty() || roleType == 2){
            holder.setVisible(R.id.sdv_avatar_frame, false)
        }else{
            holder.setVisible(R.id.sdv_avatar_frame, true)
            ImageLoader.loadImage(holder.getView(R.id.sdv_avatar_frame), avatarFrame)
        }
        
        holder.setText(R.id.tv_nickname, data.nickname ?: "")
        
        when (roleType) {
            2 -> {

                holder.setVisible(R.id.tv_unlock, true)
                holder.setText(R.id.tv_unlock, R.string.unlock)
                holder.setTextColor(R.id.tv_unlock, Color.WHITE)
                holder.setBackgroundResource(R.id.tv_unlock,R.drawable.bg_gradient_3)

                val ivMore = holder.getView<AppCompatImageView>(R.id.iv_more)
                // Clears the gender background so only the unlock icon shows on this view.
                ivMore.setBackgroundResource(0)
                ivMore.setImageResource(R.drawable.icon_unlock)

                // 显示时间
                holder.setVisible(R.id.tv_time, true)
                // Only RoomUserList entries carry timeStr. For other types, tv_time keeps any text
                // from the previous binding.
                if(data is RoomUserList) holder.setText(R.id.tv_time, data.timeStr)
            }
            else -> {
                holder.setVisible(R.id.ll_badge_container, true)
                UserBadgeUtils.showRichLevel(holder.getView(R.id.iv_rich_level), holder.getView(R.id.tv_rich_level), data.richLevel)
                UserBadgeUtils.showCharmLevel(holder.getView(R.id.iv_charm_level), holder.getView(R.id.tv_charm_level), data.charmLevel)
                UserBadgeUtils.showVipIcon(holder.getView(R.id.sdv_vip), false, data.vipLevel)
                
                // 设置性别图标
                val sdvGender = holder.getView<ImageView>(R.id.iv_more)
                UserBadgeUtils.setGenderIcon(sdvGender, data.sex ?: 0)
                
                // 设置勋章
                val llLabels = holder.getView<LinearLayout>(R.id.ll_labels)
                // Clears medals from a reused row before adding this user's, so layouts do not
                // accumulate.
                llLabels.removeAllViews()
                // realMeals is passed as the medal list, and nothing is added when
                // createMedalLayout returns null.
                UserBadgeUtils.createMedalLayout(context, data.userCode, data.realMeals)?.let {
                    llLabels.addView(it)
                }
                
                // 重置CheckBox的checked状态，防止RecyclerView复用View时出现混乱
                if(showCheck) holder.getView<CheckBox>(R.id.checkbox).isChecked = holder.layoutPosition == selectedPosition
            }
        }
    }


}
