/*
 * Binds KingdomRankUser rows; convert passes everything to bindUser, which sets the rank text, a
 * bordered avatar with an optional frame, the nickname and two counts. Type 1 switches the gap
 * icon to a flower.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.theme

import com.chad.library.adapter.base.BaseQuickAdapter
import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.image.ImageLoader
import live.dimo.iDimo.R
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.entity.kingdom.KingdomRankUser
import app.netty.LazyFactory

class RankUserAdapter(val type: Int, context: Context) : BaseQuickAdapter<KingdomRankUser, BaseViewHolder>(R.layout.item_kingdom_rank_user, null) {
    /** Text colour of the viewer's own row, drawn on the bottom-bar background below the list. */
    val mCustomTextView: Int by lazy { context.getColor(R.color.colorWhite) }

    /**
     * Supplied once by LazyFactory(this, 21) and passed as the last argument of both avatar
     * loaders.
     */
    private val avatarSize by lazy(LazyFactory(this, 21) as () -> Int)

    private val borderColor by lazy(ThemeValueSupplier(2) as () -> Int)

    override fun convert(helper: BaseViewHolder, item: KingdomRankUser) {
        bindUser(helper, item)
    }

    fun bindUser(helper: BaseViewHolder, item: KingdomRankUser) {
        // Rank 0 or above 100 shows 100+, so 150 reads 100+ while 42 reads 42; a null rank falls
        // to the else branch and shows 0.
        if (item.rank == 0 || (item.rank ?: 0) > 100) {
            helper.setText(R.id.tv_rank, "100+")
        } else {
            helper.setText(R.id.tv_rank, (item.rank ?: 0).toString())
        }

        if (item.userShowCode == -1) {
            // A show code of -1 uses the bundled default avatar instead of the user's image URL.
            ImageLoader.loadResWithBorder(helper.getView(R.id.iv_avatar), R.drawable.personal_account_panel_icon_default_avatar_50_hd, getBorderWidth(), avatarSize)
        } else {
            ImageLoader.loadUrlWithBorder(helper.getView(R.id.iv_avatar), ImageUrlConfig.getMiddleImgUrl(item.avatar), getBorderWidth(), avatarSize)
        }

        val svga = ImageUrlConfig.svgaToPng(item.avatarFrame)

        // Both branches set visibility because holders are reused; a null or empty converted frame
        // hides the view.
        if (svga.isNullOrEmpty()) {
            helper.setVisible(R.id.sdv_avatar_frame, false)
        } else {
            helper.setVisible(R.id.sdv_avatar_frame, true)
            ImageLoader.loadFrameUrl(helper.getView(R.id.sdv_avatar_frame), svga)
        }
        helper.setText(R.id.tv_nickname, item.nickname)

        // Fractions are truncated, so 12.9 shows 12; null shows 0.
        helper.setText(R.id.tv_gap, (item.value ?: 0.0).toInt().toString())

        helper.setText(R.id.tv_count, (item.subValue ?: 0.0).toInt().toString())

        if (type == 1) {
            helper.getView<ImageView>(R.id.iv_gap).setImageResource(R.drawable.ic_history_flower)
        }
    }

    /**
     * Returns the ThemeValueSupplier(2) value held in borderColor, passed as the third argument of
     * the avatar loaders.
     */
    fun getBorderWidth(): Int {
        return borderColor
    }
}
