/*
 * Binds the top-three podium cells of a ranking list. Rank 1 gets a larger avatar, no top margin,
 * a bottom margin and a slight negative start margin. The frame is sized from the avatar, and the
 * cell width is then taken from the frame, so these steps must run in that order. userShowCode -1
 * hides the personal badges and skips binding them. rankType 1 changes the score icon, the score
 * format and shows subValue. showVipSpace must be set before binding, because it narrows every
 * name.
 */
package app.home.adapter

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.helper.UserBadgeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import app.image.ImageLoader
import density.DensityUtils
import live.dimo.iDimo.R
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.entity.rank.RankItem
import live.dimo.iDimo.widget.center.CenterTextView
import format.NumberFormatUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.core.content.res.ResourcesCompat

class TopRankAdapter(val rankType: Int?) :
    BaseQuickAdapter<RankItem, BaseViewHolder>(R.layout.item_top_rank, null) {

    // 是否展示下面的VIP标识，如果有VIP的话,name的长度需要预留够位置给到VIP标识，避免被遮挡
    var showVipSpace = false

    /** The rank screens' range switch (on: the wider range, rangeType 2). */
    var rangeSwitchOn = false

    /**
     * Delegates to the base adapter's setList, which replaces the data.
     */
    fun setItems(items: List<RankItem>?) = setList(items)

    /**
     * topItemSize is also the starting value for every cell's name max width, not only rank 1's.
     */
    val topItemSize by lazy { DensityUtils.dp2px(context, 83f) }
    val normalItemSize by lazy { DensityUtils.dp2px(context, 54f) }
    private val marginTopStep by lazy { DensityUtils.dp2px(context, 17f) }
    private val gap by lazy { DensityUtils.dp2px(context, 12f) }
    private val vipSpace by lazy { DensityUtils.dp2px(context, 10f) }

    override fun convert(holder: BaseViewHolder, item: RankItem) {
        // userShowCode -1 hides gender, wealth, score and level badges but keeps their space, and
        // removes region and VIP icon entirely; null or any other value shows them.
        holder.setVisible(R.id.iv_gender, item.userShowCode == null || item.userShowCode != -1)
        holder.setVisible(R.id.iv_richLevel, item.userShowCode == null || item.userShowCode != -1)
        holder.setVisible(R.id.tv_richLevel, item.userShowCode == null || item.userShowCode != -1)
        holder.setVisible(R.id.iv_charmLevel, item.userShowCode == null || item.userShowCode != -1)
        holder.setVisible(R.id.tv_charmLevel, item.userShowCode == null || item.userShowCode != -1)
        holder.setVisible(R.id.iv_wealth, item.userShowCode == null || item.userShowCode != -1)
        holder.setVisible(R.id.txt_score, item.userShowCode == null || item.userShowCode != -1)
        holder.setVisible(R.id.tv_ranking, item.userShowCode == null || item.userShowCode != -1)
        // Region and VIP icon use gone rather than invisible, so they release their layout space,
        // unlike the badges above.
        holder.setGone(R.id.img_region, item.userShowCode != null && item.userShowCode == -1)
        holder.setGone(R.id.iv_vipIcon, item.userShowCode != null && item.userShowCode == -1)

        UserBadgeUtils.loadImage(
            holder.getView<SimpleDraweeView>(R.id.img_region),
            item.countryCode
        )

        // name maxWidth：有 VIP 时多预留 vipSpace 作为空间
        val iconSize = topItemSize - (if (showVipSpace) vipSpace else 0)
        // Say showVipSpace is true and vipLevel is above 0: 83dp − 10dp − 10dp = 63dp. With
        // neither, the name may use the full 83dp. A null vipLevel counts as 0.
        val userNameMaxWSize = iconSize - if ((item.vipLevel ?: 0) > 0) vipSpace else 0
        holder.getView<AppCompatTextView>(R.id.txt_name).maxWidth = userNameMaxWSize

        // rankType == 1: 隐藏性别图标 + 显示 wealth 图标
        if (rankType == 1) {
            // This overrides the visibility set for iv_gender at the top of this method for
            // rankType 1 only.
            holder.setGone(R.id.iv_gender, true)
            val scoreView = holder.getView<CenterTextView>(R.id.txt_score)
            scoreView.setCompoundDrawablesValue(
                ResourcesCompat
                    .getDrawable(
                        scoreView.resources,
                        R.drawable.ic_wealth,
                        null
                    ), null, null, null, false
            )
        }

        // item layout 测算
        val layoutParams = holder.getView<SimpleDraweeView>(R.id.iv_avatar).layoutParams
        val lp = layoutParams as ConstraintLayout.LayoutParams
        // Rank 1 is 83dp with no top margin. Ranks 2 and 3 are 54dp, pushed down by 17dp + 12dp =
        // 29dp, so the first place stands higher.
        val size = if (item.rank == 1) topItemSize else normalItemSize
        lp.width = size
        lp.height = size
        lp.topMargin = if (item.rank == 1) 0 else (marginTopStep + gap)
        // frame size
        val frameLayoutParams = holder.getView<SimpleDraweeView>(R.id.iv_frame).layoutParams
        val frameLp = frameLayoutParams as ConstraintLayout.LayoutParams
        // The frame is 1.42 times the avatar width just set, truncated. For example, a 54px avatar
        // gives 54 × 1.42 = 76.68 → a 76px frame.
        val frameWidth = (holder.getView<SimpleDraweeView>(R.id.iv_avatar).layoutParams.width * 1.42f).toInt()
        frameLp.width = frameWidth
        frameLp.height = frameWidth
        // item layout 测算 - left/right offset
        val itemLp = holder.itemView.layoutParams as GridLayoutManager.LayoutParams
        // The cell width reads the frame width computed just above, so it must follow that step.
        // The cast requires a GridLayoutManager parent.
        itemLp.width = holder.getView<SimpleDraweeView>(R.id.iv_frame).layoutParams.width
        itemLp.bottomMargin = if (item.rank == 1) marginTopStep else 0
        // With a 12px gap, rank 1 gets −3px, rank 2 gets 6px, and every other rank gets 3px,
        // because the pixel fraction is truncated toward zero.
        itemLp.setMarginStart(
            when (item.rank) {
                1 -> -(gap / 4f).toInt()
                2 -> (gap / 2f).toInt()
                else -> (gap / 4f).toInt()
            }
        )

        // 榜单和名称
        val rankBg = holder.getView<TextView>(R.id.txt_rank)
        // Any rank other than 1 or 2, including null, gets the third-place background.
        val rankDrawable = when (item.rank) {
            1 -> R.drawable.bg_rank1
            2 -> R.drawable.bg_rank2
            else -> {
                R.drawable.bg_rank3
            }
        }
        rankBg.setBackgroundResource(rankDrawable)
        // The rank number is appended directly, so rank 2 gives "Top2".
        holder.setText(R.id.txt_rank, "Top" + item.rank)
        holder.setText(R.id.txt_name, item.nickname)
        // 头像logo - fresco
        if (item.avatar == null || item.avatar.isNullOrEmpty()) {
            ImageLoader.loadResource(
                holder.getView<SimpleDraweeView>(R.id.iv_avatar),
                R.drawable.default_head
            )
        } else {
            ImageLoader.loadAvatar(
                holder.getView<SimpleDraweeView>(R.id.iv_avatar),
                item.avatar
            )
        }
        // 头像框 - fresco（SVGA 转为 .png 路径）
        val frameAsset = ImageUrlConfig.svgaToPng(item.avatarFrame)
        // The frame is hidden when the converted path is null or empty, which clears a frame left
        // by a reused holder.
        if (frameAsset.isNullOrEmpty()) {
            holder.setVisible(R.id.iv_frame, false)
        } else {
            holder.setVisible(R.id.iv_frame, true)
            ImageLoader.loadImage(
                holder.getView<SimpleDraweeView>(R.id.iv_frame),
                frameAsset
            )
        }
        // With userShowCode -1 this whole block is skipped. The score, gender and level views are
        // left unbound and stay hidden by the visibility calls at the top.
        if (item.userShowCode == null || item.userShowCode != -1) {
            // 分数（rankType == 1 时 100 万以上用缩写 + 次数）
            if (rankType == 1) {
                // This is a strict comparison: 2,500,000 uses the short form, while exactly
                // 1,000,000 still uses formatDecimal(2, …).
                if ((item.value ?: 0.0) > 1000000.0) {
                    holder.setText(R.id.txt_score, NumberFormatUtils.formatShort(item.value ?: 0.0))
                } else {
                    holder.setText(R.id.txt_score, NumberFormatUtils.formatDecimal(2, item.value ?: 0.0))
                }
                holder.setVisible(R.id.tv_ranking, true)
                // A null subValue is shown as "0". Only rankType 1 makes tv_ranking visible here.
                holder.setText(R.id.tv_ranking, (item.subValue ?: 0).toInt().toString() + "")
            } else {
                holder.setText(R.id.txt_score, NumberFormatUtils.formatShort(item.value ?: 0.0))
            }

            // 性别 ic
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
            UserBadgeUtils.showVipIcon(
                holder.getView<SimpleDraweeView>(R.id.iv_vipIcon), true, item.vipLevel
            )
        }
    }
}
