/*
 * Binds the top KingdomRankUser entries to podium cards, choosing background, avatar border value
 * and badge by rank. Rank 1 and rank 2 get their own assets, and every other rank, null included,
 * shares the rank 3 set. Value and count texts are always set but shown only when positive. For
 * type 1, the value text gets a start drawable that is created once and shared by all rows.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.theme

import com.chad.library.adapter.base.BaseQuickAdapter
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import app.image.ImageLoader
import live.dimo.iDimo.R
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.entity.kingdom.KingdomRankUser
import live.dimo.iDimo.widget.center.CenterTextView
import androidx.core.graphics.drawable.DrawableCompat

class TopRankAdapter(private val type: Int) : BaseQuickAdapter<KingdomRankUser, BaseViewHolder>(R.layout.item_top_rank, null) {
    /**
     * Border values passed with cornerRadius to the avatar loaders, one per rank, each created on
     * first use.
     */
    private val rank1Placeholder by lazy(ThemeValueSupplier(3) as () -> Int)
    private val rank2Placeholder by lazy(ThemeValueSupplier(4) as () -> Int)
    private val rank3Placeholder by lazy(ThemeValueSupplier(5) as () -> Int)

    private val cornerRadius by lazy(IconSupplier(this, 0) as () -> Int)

    private val valueDrawable by lazy(IconSupplier(this, 1) as () -> Drawable?)

    override fun convert(helper: BaseViewHolder, user: KingdomRankUser) {
        // The spacer is removed only for the row at position 1.
        helper.setGone(R.id.top_spacing, helper.layoutPosition == 1)

        val imageView = helper.getView<SimpleDraweeView>(R.id.sdv_bg)
        val resId = when (user.rank) {
            1 -> R.drawable.kingdom_top_rank_1_bg_special
            2 -> R.drawable.kingdom_top_rank_2_bg_special
            else -> R.drawable.kingdom_top_rank_3_bg_special
        }
        ImageLoader.loadRes(imageView, resId)

        helper.setText(R.id.tv_rank, "NO." + user.rank)

        val placeholder = when (user.rank) {
            1 -> rank1Placeholder
            2 -> rank2Placeholder
            else -> rank3Placeholder
        }

        // A show code of -1 uses the bundled default avatar instead of the user's image URL.
        if (user.userShowCode == -1) {
            ImageLoader.loadResWithBorder(helper.getView(R.id.iv_avatar), R.drawable.personal_account_panel_icon_default_avatar_50_hd, placeholder, cornerRadius)
        } else {
            ImageLoader.loadUrlWithBorder(helper.getView(R.id.iv_avatar), ImageUrlConfig.getMiddleImgUrl(user.avatar), placeholder, cornerRadius)
        }

        helper.setText(R.id.tv_nickname, user.nickname)

        val badge = helper.getView<ImageView>(R.id.iv_badge)
        val badgeRes = when (user.rank) {
            1 -> R.drawable.kingdom_rank_list_icon_top_1_rank_lv
            2 -> R.drawable.kingdom_rank_list_icon_top_2_rank_lv
            else -> R.drawable.kingdom_rank_list_icon_top_3_rank_lv
        }
        badge.setImageResource(badgeRes)

        // Null or non-positive values hide the badge and value text; a value of 0.5 is shown but
        // reads 0 after truncation.
        helper.setVisible(R.id.iv_badge, (user.value ?: 0.0) > 0)
        helper.setVisible(R.id.tv_value, (user.value ?: 0.0) > 0)
        helper.setVisible(R.id.tv_count, (user.subValue ?: 0.0) > 0)

        helper.setText(R.id.tv_value, (user.value ?: 0.0).toInt().toString())
        helper.setText(R.id.tv_count, (user.subValue ?: 0.0).toInt().toString())

        if (type == 1) {
            val textView = helper.getView<CenterTextView>(R.id.tv_value)

            textView.setCompoundDrawablesValue(valueDrawable, null, null, null, false)

            // The tint list is cleared after the drawable is set on the text; since valueDrawable
            // is a single lazy instance, this applies to it in every row.
            valueDrawable?.let {
                DrawableCompat.setTintList(it, null)
            }
        }
    }
}
