/*
 * Binds ranking entries to rows. The current user's row gets its own background and text color,
 * ranks 1 to 3 get medal icons and larger avatars, and ranks of 0 or above 100 show "100+". Each
 * row also shows the avatar with its border, an optional frame, name, region, rich and charm
 * levels, VIP icon and the value formatted to two places. Colors and sizes are resolved lazily,
 * once per adapter.
 */
package app.adapter

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import app.ui.helper.UserBadgeUtils
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.entity.rank.RankItem
import app.image.ImageLoader
import format.NumberFormatUtils
import com.chad.library.adapter.base.BaseQuickAdapter

class RankAdapter : BaseQuickAdapter<RankItem, BaseViewHolder>(R.layout.item_value_ranking, null){

    /**
     * Lazy, because context is only valid after the adapter is attached to a RecyclerView.
     */
    private val selfBackgroundColor by lazy {
        ContextCompat.getColor(context,R.color.color_1A5F57FE)
    }
    private val selfTextColor by lazy {
        ContextCompat.getColor(context,R.color.color_5F57FE)
    }
    private val otherTextColor by lazy {
        ContextCompat.getColor(context,R.color.color_646F7D)
    }
    /**
     * Avatar sizes step down by rank: ranks 1, 2 and 3 each have their own size, and every other
     * rank shares the last one.
     */
    private val firstAvatarSize by lazy {
        context.resources.getDimensionPixelOffset(R.dimen.room_item_value_ranking_avatar_1_size)
    }
    private val secondAvatarSize by lazy {
        context.resources.getDimensionPixelOffset(R.dimen.room_item_value_ranking_avatar_2_size)
    }
    private val thirdAvatarSize by lazy {
        context.resources.getDimensionPixelOffset(R.dimen.room_item_value_ranking_avatar_3_size)
    }
    private val otherAvatarSize by lazy {
        context.resources.getDimensionPixelOffset(R.dimen.room_item_value_ranking_avatar_other_size)
    }
    /**
     * A 2dp border in whole pixels; at density 3.0 it is 6px.
     */
    private val avatarBorderWidth by lazy {
        (2 * context.resources.displayMetrics.density).toInt()
    }
    private val avatarWidth by lazy {
        context.resources.getDimensionPixelOffset(R.dimen.room_item_value_ranking_avatar_width)
    }

    override fun convert(holder: BaseViewHolder, item: RankItem) {
        // Elvis binds tighter than ==, so a null userCode becomes -1 and is compared with the
        // current user's code. Both branches set every color, so a recycled row never keeps the
        // self highlight.
        if(item.userCode ?: -1 == UserDataCenter.currentUserCode()){
            holder.setBackgroundColor(R.id.llRoot, selfBackgroundColor)
            holder.setTextColor(R.id.tvRank,selfTextColor)
            holder.setTextColor(R.id.tvName,selfTextColor)
            holder.setTextColor(R.id.tvValue,selfTextColor)
        }else{
            holder.setBackgroundColor(R.id.llRoot, Color.TRANSPARENT)
            holder.setTextColor(R.id.tvRank,otherTextColor)
            holder.setTextColor(R.id.tvName,otherTextColor)
            holder.setTextColor(R.id.tvValue,otherTextColor)
        }

        // (rank ?: 0) > 100 is parsed this way, so rank 0 or 150 shows "100+". A null rank falls
        // through to the else branch and shows "0". Rank 2 clears the text and shows its medal
        // drawable. Rank 7 removes the background and shows "7".
        if(item.rank ==0 || item.rank?:0 >100){
            holder.setBackgroundResource(R.id.tvRank, 0)
            holder.setText(R.id.tvRank,"100+")
        }else{
            when (item.rank) {
                1 -> {
                    holder.setText(R.id.tvRank,"")
                    holder.setBackgroundResource(R.id.tvRank, R.drawable.icon_value_ranking_1)
                }
                2 -> {
                    holder.setText(R.id.tvRank,"")
                    holder.setBackgroundResource(R.id.tvRank, R.drawable.icon_value_ranking_2)
                }
                3 -> {
                    holder.setText(R.id.tvRank,"")
                    holder.setBackgroundResource(R.id.tvRank, R.drawable.icon_value_ranking_3)
                }
                else -> {
                    holder.setBackgroundResource(R.id.tvRank, 0)
                    holder.setText(R.id.tvRank,(item.rank ?:0).toString())
                }
            }
        }

        // The avatar is loaded with its rank-dependent size and the shared border width.
        ImageLoader.loadImageWithBorder(
            holder.getView(R.id.sdvAvatar),
            ImageUrlConfig.getMiddleImgUrl(item.avatar),
            when (item.rank) {
                1 -> firstAvatarSize
                2 -> secondAvatarSize
                3 -> thirdAvatarSize
                else -> otherAvatarSize
            },
            avatarBorderWidth
        )

        // A null or empty frame URL hides the decoration view, so a recycled row does not keep the
        // previous user's frame.
        ImageUrlConfig.svgaToPng(item.avatarFrame).let {
            if(it.isNullOrEmpty()){
                holder.setVisible(R.id.sdvDecorate,false)
            }else{
                holder.setVisible(R.id.sdvDecorate,true)
                ImageLoader.loadImage(holder.getView(R.id.sdvDecorate),it)
            }
        }
        holder.setText(R.id.tvName,item.nickname)

        //地区标识
        holder.setVisible(R.id.sdvRegion,true)
        UserBadgeUtils.loadImage(holder.getView<SimpleDraweeView>(R.id.sdvRegion),item.countryCode)
        //等级标识
        UserBadgeUtils.showRichLevel(holder.getView(R.id.sdvRichLevel),holder.getView(R.id.tvRichLevel),item.richLevel)
        UserBadgeUtils.showCharmLevel(holder.getView(R.id.sdvCharmLevel),holder.getView(R.id.tvCharmLevel),item.charmLevel)
        //VIP标识
        holder.getView<SimpleDraweeView>(R.id.sdvVip).apply {
            layoutParams.width = avatarWidth
            layoutParams.height = layoutParams.width
        }
        UserBadgeUtils.showVipIcon(holder.getView(R.id.sdvVip),true,item.vipLevel)

        // A null value is shown as 0.0 formatted with two decimals.
        holder.setText(R.id.tvValue, NumberFormatUtils.formatDecimal(2,item.value ?:0.0))
    }

}
