/*
 * Binds a grid of dress-up items whose look depends on layoutMode, which is fixed for the
 * adapter's life. Modes 1, 4 and 5 enlarge the icon to the frame preview size, mode 2 adds the
 * user's nickname, and mode 3 replaces the icon with the nickname drawn in a gradient.
 * selectedPosition marks one cell at a time. That cell is tinted by whether the current user's
 * rich and charm levels meet the item's limits, and taps on its tv_time label are reported as
 * child clicks.
 */
package app.click

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import app.ui.helper.UserBadgeUtils
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.entity.dress.DressUpVO
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import strings.StringResUtils

class DressUpGridAdapter(val layoutMode: Int) :
    BaseQuickAdapter<DressUpVO, BaseViewHolder>(R.layout.item_grid_my_dress_up) {
    val textColorNormal=lazy {  context.getColor(R.color.color_black_333333) }
    val textColorSelected=lazy { context.getColor(R.color.colorWhite) }
    val selectedColor=lazy { context.getColor(R.color.background_1A) }
    val unselectedColor=lazy { context.getColor(R.color.background_CCCCCC) }
    val normalCardColor=lazy { context.getColor(R.color.colorWhite) }
    val avatarSize=lazy {  context.resources.getDimensionPixelSize(R.dimen.frame_preview_dimen) }
    /**
     * Both levels are read from UserDataCenter once, on first use, and kept for the adapter's
     * life, so level changes after that are not seen here.
     */
    val userRichLevel=lazy {  UserDataCenter.getAppUserInfo()?.richLevel ?: 0 }
    val userCharmLevel=lazy {  UserDataCenter.getAppUserInfo()?.charmLevel ?: 0 }
    init {
        addChildClickViewIds(R.id.tv_time)
    }

    /**
     * -1 matches no layout position, so no cell is selected; a change takes effect only when each
     * row is bound again.
     */
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: DressUpVO) {
        val ivDressUpIcon = holder.getView<SimpleDraweeView>(R.id.ivDressUpIcon)
        // layoutMode never changes, so every holder of this adapter takes the same branch and the
        // sizes need no reset on recycled holders.
        if (layoutMode == 1 || layoutMode == 4 || layoutMode == 5) {
            val layoutParams = ivDressUpIcon.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = avatarSize .value
            layoutParams.height = avatarSize .value
        }
        if (layoutMode == 2) {
            holder.setVisible(R.id.tvNick, true)
            holder.setText(R.id.tvNick, UserDataCenter.getAppUserInfo()?.nickname ?: "")
        }
        if (layoutMode == 3) {
            ivDressUpIcon.visibility = View.INVISIBLE
            val tvNick = holder.getView<TextView>(R.id.tvNick)
            tvNick.visibility = View.VISIBLE
            tvNick.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            tvNick.setTextColor(Color.BLACK)
            tvNick.text = UserDataCenter.getAppUserInfo()?.nickname ?: ""

            // The image field is split on commas into the gradient's list; for example, "a,b"
            // gives two entries, and a null image passes null.
            UserBadgeUtils.applyGradientText(tvNick,item.image?.split(","))
        } else {
            ImageLoader.loadImage(ivDressUpIcon, item.image)
        }

        holder.setText(R.id.tvMyDressLevel, "lv." + item.levelRichLimit)
        holder.setText(R.id.tv_content, item.price.toString())
        val tvCoinAmount = holder.getView<TextView>(R.id.tv_content)
            UserBadgeUtils.setCoinIcon(tvCoinAmount, item.currency, 3, false)

        val gridCardView = holder.getView<CardView>(R.id.gridBackground)
        val tvUseLabel = holder.getView<TextView>(R.id.tv_time)
        if (selectedPosition == holder.layoutPosition) {
            val userRichLevel: Int = this.userRichLevel.value
            // Missing limits count as 0. With user rich level 5 and levelRichLimit 8 the check
            // fails, and the cell and label get unselectedColor; with 8 and 8 they get
            // selectedColor.
            val isLevelSatisfied = userRichLevel >= (item.levelRichLimit ?: 0) &&
                    userCharmLevel.value >= (item.levelCharmLimit ?: 0)
            gridCardView.setCardBackgroundColor(if (isLevelSatisfied) selectedColor.value else unselectedColor.value)
            // The tag holds true or false on the selected cell and null elsewhere, so a handler of
            // the tv_time child click can tell the selected cell and its level result apart from
            // other cells.
            tvUseLabel.tag = isLevelSatisfied
            tvUseLabel.setBackgroundColor(if (isLevelSatisfied) selectedColor.value else unselectedColor.value)
            tvUseLabel.setTextColor(textColorSelected.value)
            tvUseLabel.setText(R.string.label_wearing)
        } else {
            gridCardView.setCardBackgroundColor(normalCardColor.value)
            tvUseLabel.tag = null
            tvUseLabel.setBackgroundColor(Color.TRANSPARENT)
            tvUseLabel.setTextColor(textColorNormal.value)
            // Unselected cells show the item's expiration through the validity-period string
            // instead of the wearing label.
            tvUseLabel.text = StringResUtils.formatWithArg(tvUseLabel.context, R.string.label_validity_period, item.expiration)
        }

    }

}
