/*
 * Binds rows for one of two list layouts, chosen by which constructor is called. An ArrayList
 * builds merchant rows (mode 0), and a MutableList builds plain text title rows (mode 1). The
 * three lazy fields hold different things in each mode: pixel sizes for merchants, and padding
 * plus two stripe colours for titles. They are read only inside convert, so their values come from
 * the adapter's context at first bind. Every item in the data must match the mode, because convert
 * casts it without checking.
 */
package app.click

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import app.chat.ui.ClickActionListener
import app.dialog.DialogItem
import app.ui.helper.UserBadgeUtils
import live.dimo.iDimo.R
import live.dimo.iDimo.entity.recharge.ItemCoinMerchant
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import strings.StringResUtils

class CoinMerchantAdapter: BaseQuickAdapter<Any, BaseViewHolder> {
    val mode: Int

    /**
     * In mode 0 this is the nickname max width for non-VIP users (100f.toPx()); in mode 1 it is
     * the title's top and bottom padding (8f.toPx()).
     */
    val paddingOrMinWidth: Lazy<Int>
    val firstValue: Lazy<Int>
    val secondValue: Lazy<Int>

    constructor(data:ArrayList<Any>?):super(R.layout.item_coin_custom_merchant,data)
    {
        mode = 0
        paddingOrMinWidth = lazy { 100f.toPx() }
        firstValue = lazy { 30f.toPx() }
        secondValue = lazy { 69.3f.toPx() }
    }

    constructor(data:MutableList<Any>?):super(R.layout.item_coin_custom_title,data)
    {
        mode = 1
        paddingOrMinWidth = lazy { 8f.toPx() }
        firstValue = lazy { context.getColor(R.color.colorWhite) }
        secondValue = lazy { context.getColor(R.color.background_CCCCCC) }
    }
    override fun convert(holder: BaseViewHolder, item: Any) {
        when(mode)
        {
            1->{
                item as DialogItem
                val tvTitle = holder.getView<TextView>(R.id.tvTitle)
                // Rows alternate by layout position: 0, 2 and 4 get firstValue (white), and 1, 3
                // and 5 get secondValue (the CCCCCC colour).
                tvTitle.setBackgroundColor(if(holder.layoutPosition%2 ==0 )firstValue.value else secondValue.value)
                tvTitle.gravity= Gravity.START
                tvTitle.layoutParams.height= ConstraintLayout.LayoutParams.WRAP_CONTENT
                tvTitle.setPadding(0, paddingOrMinWidth.value, 0, paddingOrMinWidth.value)
                tvTitle.text = item.msg
            }
            else ->{
                // Throws ClassCastException when a mode 0 adapter holds anything other than
                // ItemCoinMerchant.
                item as ItemCoinMerchant

                val medalLayout = holder.getView<LinearLayout>(R.id.ll_medal)
                // Holders are recycled, so old medal views are cleared before the new one is
                // added; without this, medals from earlier rows would pile up. A null from
                // createMedalLayout leaves the container empty.
                medalLayout.removeAllViews()
                val medalLlHome = UserBadgeUtils.createMedalLayout(context, item.userCode, item.allMedals, 1, 16f)
                medalLlHome?.let { view ->
                    medalLayout.addView(view)
                }

                val avatarView = holder.getView<SimpleDraweeView>(R.id.iv_avatar)
                ImageLoader.loadAvatar(avatarView, item.avatar)
                holder.setText(R.id.tv_content, item.nickname ?: "")
                val nicknameView = holder.getView<TextView>(R.id.tv_content)
                // With vipLevel 3 the nickname is capped at firstValue (30f.toPx()); with vipLevel
                // 0 or null it is capped at paddingOrMinWidth (100f.toPx()).
                nicknameView.maxWidth =
                    if ((item.vipLevel ?: 0) > 0) firstValue.value else paddingOrMinWidth.value
                holder.setVisible(R.id.iv_online, item.online == true)
                holder.setText(R.id.tv_time, StringResUtils.formatWithInt(context, R.string.user_id, item.userShowCode ?: 0))
                val genderIcon = holder.getView<ImageView>(R.id.iv_gender_select)
                UserBadgeUtils.setGenderIcon(genderIcon, item.sex ?: 0)


//            富豪等级
                UserBadgeUtils.showRichLevel(
                    holder.getView(R.id.iv_rich),
                    holder.getView(R.id.tv_rich_level),
                    item.richLevel
                )

//            魅力等级
                UserBadgeUtils.showCharmLevel(
                    holder.getView(R.id.iv_charm),
                    holder.getView(R.id.tv_charm_level),
                    item.charmLevel
                )

//            VIP头像
                val vipIcon = holder.getView<SimpleDraweeView>(R.id.iblVIPAvatar)
                // The VIP icon is forced square, with secondValue (69.3f.toPx()) on each side,
                // before it is filled.
                vipIcon.layoutParams.width = secondValue.value
                vipIcon.layoutParams.height =  vipIcon.layoutParams.width
                UserBadgeUtils.showVipIcon(vipIcon, true, item.vipLevel)

                val layoutItem = holder.getView<View>(R.id.ll_item)
                // The tag and listener are set again on every bind, so a recycled row always
                // carries its current item.
                layoutItem.setTag(item)
                layoutItem.setOnClickListener(ClickActionListener(7))
            }


        }

    }
}
