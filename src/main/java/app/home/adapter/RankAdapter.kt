/*
 * Binds one row of a ranking list: region flag, rank text, avatar with an optional frame, name,
 * gender, rich, charm and VIP badges, and the score. rankType is fixed at construction and decides
 * two things. Type 1 hides gender, puts the wealth drawable beside the score, colours the score
 * pink and shows subValue in tv_ranking. Other types use only the short score format.
 */
package app.home.adapter

import android.widget.TextView
import app.ui.helper.UserBadgeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import app.image.ImageLoader
import lazyfactory.LazyValueFactory
import live.dimo.iDimo.R
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.entity.rank.RankItem
import live.dimo.iDimo.widget.center.CenterTextView
import format.NumberFormatUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.core.content.res.ResourcesCompat

/**
 * rankType may be null, which is handled the same as any value other than 1.
 */
class RankAdapter(val rankType: Int?) :
    BaseQuickAdapter<RankItem, BaseViewHolder>(R.layout.item_rank_list, null) {

    override fun convert(holder: BaseViewHolder, item: RankItem) {
        bindRankItem(holder, item)
    }

    /**
     * The VIP icon size comes from LazyValueFactory(21) and is read as a Number when it is bound.
     */
    private val avatarSize by lazy(LazyValueFactory(21))

    fun bindRankItem(holder: BaseViewHolder, item: RankItem) {
        holder.setVisible(R.id.img_region, true)
        UserBadgeUtils.loadImage(
            holder.getView<SimpleDraweeView>(R.id.img_region),
            item.countryCode
        )

        // rankType == 1: 隐藏性别图标 + 显示 wealth 图标
        if (rankType == 1) {
            // This is applied only when rankType is 1. Other types do not reset these views here.
            holder.setGone(R.id.iv_gender, true)
            val scoreView = holder.getView<CenterTextView>(R.id.txt_score)
            scoreView.setCompoundDrawablesValue(
                ResourcesCompat.getDrawable(
                    scoreView.resources,
                    R.drawable.ic_wealth,
                    null
                ), null, null, null, false
            )
        }
        // 数据库中rank=0, 代表超过前100, 前端展示时需处理
        if (item.rank == 0 || (item.rank ?: 0) > 100) {
            // A rank of 0 or anything above 100 shows "100+". For example, 150 gives "100+" and 7
            // gives "7". A null rank fails both tests and shows "0".
            holder.setText(R.id.txt_rank, "100+")
        } else {
            holder.setText(R.id.txt_rank, (item.rank ?: 0).toString())
        }
        holder.setVisible(R.id.txt_rank, true)

        ImageLoader.loadAvatar(
            holder.getView<SimpleDraweeView>(R.id.iv_avatar),
            item.avatar
        )

        // 框: SVGA 转为 .png 路径
        val frameForRank = ImageUrlConfig.svgaToPng(item.avatarFrame)
        // A null or empty converted frame path hides the frame view, so a recycled row does not
        // keep the previous user's frame.
        if (frameForRank.isNullOrEmpty()) {
            holder.setVisible(R.id.iv_frame, false)
        } else {
            holder.setVisible(R.id.iv_frame, true)
            ImageLoader.loadImage(holder.getView<SimpleDraweeView>(R.id.iv_frame), frameForRank)
        }

        holder.setText(R.id.txt_name, item.nickname)
        UserBadgeUtils.setGenderIcon(holder.getView(R.id.iv_gender), item.sex ?: 0)

        // 富豪/魅力等级展示
        UserBadgeUtils.showRichLevel(
            holder.getView<SimpleDraweeView>(R.id.iv_richLevel),
            holder.getView<TextView>(R.id.tv_richLevel),
            item.richLevel
        )
        UserBadgeUtils.showCharmLevel(
            holder.getView<SimpleDraweeView>(R.id.iv_charmLevel),
            holder.getView<TextView>(R.id.tv_charmLevel),
            item.charmLevel
        )
        // vip等级展示
        val vipIcon = holder.getView<SimpleDraweeView>(R.id.iv_vipLogo)
        // The height is copied from the width just set, which keeps the VIP icon square at
        // avatarSize.
        vipIcon.layoutParams.width = (avatarSize as Number).toInt()
        vipIcon.layoutParams.height = vipIcon.layoutParams.width
        UserBadgeUtils.showVipIcon(vipIcon, true, item.vipLevel)

        // 分数
        if (rankType == 1) {
            if (item == null) {
                holder.setVisible(R.id.iv_gender, true)
            } else {
                holder.setVisible(R.id.tv_ranking, true)
                holder.setText(R.id.tv_ranking, (item.subValue ?: 0).toInt().toString() + "")
            }
            // For rankType 1 the score is pink and written with formatDecimal(2, …). A null value
            // counts as 0.0.
            holder.setTextColor(
                R.id.txt_score,
                holder.itemView.context.resources.getColor(R.color.pink_color)
            )
            holder.setText(R.id.txt_score, NumberFormatUtils.formatDecimal(2, item.value ?: 0.0))
        } else {
            // Every other rank type, and a null rankType, uses formatShort. The text colour is not
            // changed on this path.
            holder.setText(R.id.txt_score, NumberFormatUtils.formatShort(item.value ?: 0.0))
        }
        holder.setVisible(R.id.txt_score, true)
    }
}
