/*
 * Binds each friendly-user record to a row with avatar, name, ID line, rich, charm and VIP badges,
 * a sex icon, and one action button whose look depends on the constructor's mode. The button is
 * registered as a child click view, so the host list gets taps on it. convert only sets visuals
 * and keeps no per-item state. Three pixel sizes are computed from dp on first use and reused on
 * later binds.
 */
package app.click

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import live.dimo.iDimo.R
import live.dimo.iDimo.entity.user.AppUserInfoFriendly
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import app.ui.helper.UserBadgeUtils
import strings.StringResUtils
import density.DensityUtils

class FriendAdapter(val mode: Int) : BaseQuickAdapter<AppUserInfoFriendly, BaseViewHolder>(
    R.layout.item_friend
) {

    /**
     * Lazy, so context is read at the first bind and not at construction. This 100dp name cap
     * applies to users without VIP.
     */
    private val normalMaxWidth by lazy { DensityUtils.dp2px(context, 100f) }
    /**
     * A narrower name cap, used when a VIP badge sits beside the name (any vipLevel above 0).
     */
    private val vipMaxWidth by lazy { DensityUtils.dp2px(context, 94f) }
    /**
     * The 36dp value is applied to both sides of the VIP icon.
     */
    private val avatarSize by lazy { DensityUtils.dp2px(context, 36f) }

    init {
        // Taps on tv_add reach the host through the adapter's child click listener, not the row
        // click.
        addChildClickViewIds(R.id.tv_add)
    }

    override fun convert(holder: BaseViewHolder, item: AppUserInfoFriendly) {
        holder.setVisible(R.id.tv_add, true)
        holder.setVisible(R.id.tv_age_gender, true)
        // A null live value hides the status, the same as false.
        holder.setVisible(R.id.tv_live_status, item.live == true)

        ImageLoader.loadAvatar(holder.getView(R.id.iv_avatar), item.avatar)

        holder.setText(R.id.tv_name, item.nickname ?: "")
        holder.setText(
            R.id.tv_desc,
            StringResUtils.format(
                context,
                R.string.j_level_id,
                item.userShowCode ?: 0
            )
        )
        // A null vipLevel counts as 0, so it gets the 100dp cap.
        holder.getView<TextView>(R.id.tv_name).maxWidth =
            if ((item.vipLevel ?: 0) > 0) vipMaxWidth else normalMaxWidth

        holder.setVisible(R.id.iv_biggame_level, true)
        // rich level
        UserBadgeUtils.setRichLevel(
            holder.getView(R.id.top_tag_iv),
            holder.getView(R.id.top_tag_tv),
            item.richLevel
        )
        // charm level
        UserBadgeUtils.setCharmLevel(
            holder.getView(R.id.bottom_tag_iv),
            holder.getView(R.id.bottom_tag_tv),
            item.charmLevel
        )

        // vip level
        val vipIv = holder.getView<SimpleDraweeView>(R.id.iv_vip_level)
        // Width and height both become 36dp; height copies width after width is set.
        vipIv.layoutParams.apply {
            width = avatarSize
            height = width
        }
        UserBadgeUtils.setVipLevel(vipIv, true, item.vipLevel)

        // sex icon
        val ageGender = holder.getView<ImageView>(R.id.tv_age_gender)
        UserBadgeUtils.setSexIcon(ageGender, item.sex ?: 0)

        // mode 4 lists blacklisted users
        if (mode == 4) {
            // Users already blacklisted get the muted style with unlock text; others get the
            // highlighted style with blocked text. Null counts as not blacklisted.
            if (item.blacklistedHe == true) {
                holder.setBackgroundResource(R.id.tv_add, R.drawable.shape_corner_17_unselect)
                holder.setTextColor(R.id.tv_add, context.resources.getColor(R.color.text_normal_color))
                holder.setText(R.id.tv_add, R.string.unlock)
            } else {
                holder.setBackgroundResource(R.id.tv_add, R.drawable.shape_corner_17_select)
                holder.setTextColor(R.id.tv_add, context.resources.getColor(R.color.white))
                holder.setText(R.id.tv_add, R.string.blocked)
            }
        } else {
            // Followed users get the muted style and friend label; unfollowed users get the
            // highlighted add-friend button. Every branch sets background, colour and text, so a
            // recycled row carries nothing over.
            if (item.followed) {
                holder.setBackgroundResource(R.id.tv_add, R.drawable.shape_corner_17_unselect)
                holder.setTextColor(R.id.tv_add, context.resources.getColor(R.color.text_normal_color))
                holder.setText(R.id.tv_add, R.string.e_friend)
            } else {
                holder.setBackgroundResource(R.id.tv_add, R.drawable.shape_corner_17_select)
                holder.setTextColor(R.id.tv_add, context.resources.getColor(R.color.white))
                holder.setText(R.id.tv_add, R.string.add_friend)
            }
        }
    }
}
