/*
 * Binds couple ranking rows. Each CpRankVO shows a rank label, a score, and the avatar, nickname
 * and optional frame of its fromUser and toUser side by side. convert resets visibility and layout
 * params on each call because holders are recycled. It reads three lazily computed constants for
 * the margins and the score cut-off.
 */
package app.click

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.chad.library.adapter.base.BaseQuickAdapter
import live.dimo.iDimo.R
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.entity.cp.CpRankVO
import app.image.ImageLoader
import format.NumberFormatUtils

class CpRankAdapter : BaseQuickAdapter<CpRankVO, BaseViewHolder>(R.layout.item_cp_ranking) {
    val avatarTopMargin = lazy { toPx(11f) }
    val avatarStartMargin = lazy { toPx(64f) }
    /**
     * Scores above this are shown through NumberFormatUtils.formatCount; scores at or below it are
     * shown as plain digits.
     */
    val valueThreshold = lazy { 100000 }

    override fun convert(helper: BaseViewHolder, item: CpRankVO) {
        val cpView1 = helper.getView<SimpleDraweeView>(R.id.ivList)
        val cpView2 = helper.getView<SimpleDraweeView>(R.id.ivAvatar)
        helper.setVisible(R.id.tvPos, true)
        helper.setVisible(R.id.tvCpLevel, true)
        helper.setVisible(R.id.tvListName, true)
        helper.setVisible(R.id.tvAvatarName, true)

        // The casts require both avatar views to sit directly in a ConstraintLayout. Clearing
        // startToStart and setting the margins on each bind puts recycled rows in the same place
        // as fresh ones.
        val layoutParam = cpView1.layoutParams as ConstraintLayout.LayoutParams
        layoutParam.startToStart = ConstraintLayout.LayoutParams.UNSET
        layoutParam.topMargin = avatarTopMargin.value

        val layoutParam2 = cpView2.layoutParams as ConstraintLayout.LayoutParams
        layoutParam2.marginStart = avatarStartMargin.value


        // Rank 0 and ranks above 100 both show "100+", and ranks 1 to 100 show the number. A null
        // rank does not equal 0, so it reaches the second branch and shows "0".
        if (item.rank == 0) {
            helper.setText(R.id.tvPos, "100+")
        } else if ((item.rank ?: 0) <= 100) {
            helper.setText(R.id.tvPos, (item.rank ?: 0).toString())
        } else {
            helper.setText(R.id.tvPos, "100+")
        }
        // For example, 250000 goes through formatCount, while 100000 shows as "100000".
        if ((item?.value ?: 0) > valueThreshold.value) {
            helper.setText(R.id.tvCpLevel, NumberFormatUtils.formatCount(item?.value ?: 0))
        } else {
            helper.setText(R.id.tvCpLevel, (item?.value ?: 0).toString())
        }

        ImageLoader.loadAvatar(cpView1, item.fromUser?.avatar)
        ImageLoader.loadAvatar(cpView2, item.toUser?.avatar)
        helper.setText(R.id.tvListName, item.fromUser?.nickname ?: "")
        helper.setText(R.id.tvAvatarName, item.toUser?.nickname ?: "")

        // svgaToPng gives the frame image to show. A null or empty result hides the frame view,
        // which also clears a frame left by a recycled row.
        val fromFrame = ImageUrlConfig.svgaToPng(item.fromUser?.avatarFrame)
        val toFrame = ImageUrlConfig.svgaToPng(item.toUser?.avatarFrame)

        val fromFrameView = helper.getView<SimpleDraweeView>(R.id.ivListFrame)
        if (fromFrame.isNullOrEmpty()) {
            fromFrameView.setVisibility(View.GONE)
        } else {
            fromFrameView.setVisibility(View.VISIBLE)
            ImageLoader.loadImage(fromFrameView, fromFrame)
        }

        val toFrameView = helper.getView<SimpleDraweeView>(R.id.ivAvatarFrame)
        if (toFrame.isNullOrEmpty()) {
            toFrameView.setVisibility(View.GONE)
        } else {
            toFrameView.setVisibility(View.VISIBLE)
            ImageLoader.loadImage(toFrameView, toFrame)
        }
    }

}
