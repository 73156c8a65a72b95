/*
 * Binds one of three row kinds, chosen once at construction by itemType: 1 shows NotifyMsgItems
 * notices, 0 shows AppUserInfoFriendly users with avatar, frame, badges, medals and a checkbox,
 * and any other value shows DialogItem rows with a single checked entry. selectedPosition carries
 * a different meaning in each kind: a layout id in kind 1, a sub-mode flag in kind 0, and a row
 * index in the selectable kind. convert reads itemType and selectedPosition at bind time, so
 * changing selectedPosition only affects rows bound afterwards. Each branch casts item to its own
 * type, so the data must match the chosen kind.
 */
package app.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.DialogItem
import app.image.ImageLoader
import app.ui.helper.UserBadgeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.entity.sys.NotifyMsgItems
import live.dimo.iDimo.entity.user.AppUserInfoFriendly
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 可用于多种列表的Adapter
 */
class MultiTypeListAdapter : BaseQuickAdapter<Any, BaseViewHolder> {

    /**
     * Fixed at construction; picks the branch in convert and never changes afterwards.
     */
    private val itemType: Int
    /**
     * Defaults to 0. With the list constructor this means the first row starts checked in the
     * selectable kind.
     */
    var selectedPosition = 0

    /**
     * Sets itemType to 2, which falls into the else branch, so every item in data must be a
     * DialogItem.
     */
    constructor(layoutResId: Int, data: MutableList<Any>?) : super(layoutResId, data) {
        itemType = 2
    }

    /**
     * @param type 列表类型为 1 时作布局，其他时作选中位置
     * @param layoutResId 列表类型：0-用户列表，1-消息通知列表，其他-可选择列表
     */
    constructor(type: Int, layoutResId: Int) : super(if (layoutResId == 1) type else R.layout.item_room_user_list_layout, null) {
        // Example: (someLayout, 1) inflates someLayout as a notification list and stores
        // someLayout in selectedPosition, while (2, 0) inflates the room user layout as a user
        // list with sub-mode 2.
        itemType = layoutResId
        selectedPosition = type   //重复用了构造函数传参，type和layoutResId颠倒了， 改起来存在风险，先这么用
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        when (itemType) {
            1 -> {
                val data = item as NotifyMsgItems
                // Only for the pay-success layout, where image holds either an image address or a
                // comma-separated colour list.
                if(selectedPosition == R.layout.activity_pay_success_order){
                    val sdvGiftImg = holder.getView<SimpleDraweeView>(R.id.sdv_image)
                    val giftImg = data.image

                    if(giftImg != null) {
                        // Values starting with "http" or "/" are loaded as an image. Anything else
                        // is treated as colours for the current user's nickname.
                        if (giftImg.startsWith("http") || giftImg.startsWith("/")) {
                            sdvGiftImg.visibility = View.VISIBLE
                            ImageLoader.loadImage(sdvGiftImg, giftImg)
                            holder.setVisible(R.id.tv_name, false)
                        }else{
                            // Doubles the width from the height, e.g. a height of 40 px gives 80
                            // px. INVISIBLE keeps that space reserved in the layout.
                            sdvGiftImg.layoutParams.width = sdvGiftImg.layoutParams.height*2
                            sdvGiftImg.visibility = View.INVISIBLE

                            val tvName = holder.getView<TextView>(R.id.tv_name)
                            tvName.visibility = View.VISIBLE
                            tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                            tvName.setTextColor(Color.BLACK)
                            val currentUser = UserDataCenter.getAppUserInfo()
                            // Falls back to an empty string when there is no current user info or
                            // no nickname.
                            val text = currentUser?.nickname ?: ""
                            tvName.text = text


                            // For example, "a,b" becomes ["a", "b"], which is passed to
                            // applyGradientText as the gradient colours.
                            val colors = giftImg.split(",")
                            UserBadgeUtils.applyGradientText(tvName, colors)
                        }

                    }

                } else {
                    // Other notification layouts load image directly, with no check on its form.
                    ImageLoader.loadImage(holder.getView(R.id.sdv_image), data.image)
                }
                holder.setText(R.id.tv_content, data.text)
            }
            0 -> {
                val data = item as AppUserInfoFriendly
                holder.setVisible(R.id.iv_more, true)
                holder.setVisible(R.id.checkbox, true)
                ImageLoader.loadAvatar(holder.getView(R.id.sdv_avatar), data.avatar)
                // A null or empty result hides the frame view, so a recycled row does not keep the
                // previous user's frame.
                val avatarFrame = ImageUrlConfig.svgaToPng(data.avatarFrame)
                if(avatarFrame.isNullOrEmpty()){
                    holder.setVisible(R.id.sdv_avatar_frame, false)
                }else {
                    holder.setVisible(R.id.sdv_avatar_frame, true)
                    ImageLoader.loadImage(holder.getView(R.id.sdv_avatar_frame), avatarFrame)
                }
                holder.setText(R.id.tv_nickname, data.nickname ?: "")
                holder.setVisible(R.id.ll_badge_container, true)
                UserBadgeUtils.showRichLevel(holder.getView(R.id.iv_rich_level), holder.getView(R.id.tv_rich_level), data.richLevel)
                UserBadgeUtils.showCharmLevel(holder.getView(R.id.iv_charm_level), holder.getView(R.id.tv_charm_level), data.charmLevel)
                UserBadgeUtils.showVipIcon(holder.getView(R.id.sdv_vip), false, data.vipLevel)
                
                // 设置性别图标
                val sdvGender = holder.getView<ImageView>(R.id.iv_more)
                UserBadgeUtils.setGenderIcon(sdvGender, data.sex ?: 0)
                
                // 设置勋章
                val llLabels = holder.getView<LinearLayout>(R.id.ll_labels)
                // Clears the medals from the previous binding before adding new ones; otherwise a
                // reused row would pile up medal layouts.
                llLabels.removeAllViews()
                UserBadgeUtils.createMedalLayout(context, data.userCode, data.allMedals)?.let {
                    llLabels.addView(it)
                }
                
                // 重置CheckBox的checked状态，防止RecyclerView复用View时出现混乱
                val checkBox = holder.getView<CheckBox>(R.id.checkbox)
                // The state comes from data.check, so a toggle has to be written back to the item
                // to survive rebinding.
                checkBox.isChecked = data.check
                
                // 已绑定的用户置灰并隐藏勾选框
                if (selectedPosition == 2) {
                    // In sub-mode 2, bound users get a grey background and everyone else gets
                    // colour 0 (transparent). This also clears the grey on recycled rows.
                    holder.itemView.setBackgroundColor(
                        if (data.bound == true) context.resources.getColor(R.color.color_f7f7f7) 
                        else 0
                    )
                    checkBox.visibility = if (data.bound == true) View.INVISIBLE else View.VISIBLE
                }
            }
            //可选择列表
            else -> {
                val data = item as DialogItem
                holder.setText(io.rong.imkit.R.id.tv_title, data.msg)
                // Only the row whose layout position equals selectedPosition is checked, so moving
                // the selection needs both the old and the new rows to rebind.
                holder.getView<CheckBox>(R.id.checkbox).isChecked = (holder.layoutPosition == selectedPosition)
            }
        }
    }
}
