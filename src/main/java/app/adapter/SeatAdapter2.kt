/*
 * Binds seat cells for a layout of at most two rows. convert sizes the cell, the PK avatar box and
 * the default frame box from seatParams, and splits the rows at topCount. It then hides score and
 * nickname and shows either the user's avatar or an empty-seat placeholder before calling
 * bindSeat.
 */
package app.adapter

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.image.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import live.dimo.iDimo.R
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.entity.chatroom.ChatRoomSeatInfo

/**
 * 最多两排的座位适配器。
 */
class SeatAdapter2(private val seatType: Int, data: ArrayList<ChatRoomSeatInfo>?) :
    SeatAdapter(data), SeatTyped {

    /**
     * Number of seats in the upper row: positions 0 to topCount-1 take the up margins and the rest
     * take the down margins.
     */
    var topCount = 6

    override fun seatType() = seatType

    override fun convert(holder: BaseViewHolder, item: ChatRoomSeatInfo) {
        val params = holder.itemView.layoutParams as GridLayoutManager.LayoutParams
        val pc = holder.getView<View>(R.id.pkSeatCl).layoutParams
        val dc = holder.getView<View>(R.id.pkDefaultSeatCl).layoutParams

        // When seatParams is null, no size or margin is set and the cell keeps its existing layout
        // params.
        seatParams?.apply {
            params.width = itemWidth

            pc.apply {
                width = avatarWidth
                height = avatarWidth
            }

            // The default frame is 1.44 times the avatar, so avatarWidth 100 gives a 144 px
            // square.
            val mul = 1.44f
            val wh = (avatarWidth * mul).toInt()
            dc.height = wh
            dc.width = wh

            if (holder.layoutPosition <= topCount - 1) {
                // 获取排顶部边距
                params.topMargin = upTopMargin
                // 获取排底部边距
                params.bottomMargin = upBottomMargin
            } else {
                // 获取排顶部边距
                params.topMargin = downTopMargin
                // 获取排底部边距
                params.bottomMargin = downBottomMargin
            }

        }
        // Score and nickname are always gone in this layout.
        holder.setGone(R.id.pkScoreTv, true)
        holder.setGone(R.id.nickNameTv, true)

        holder.getView<SimpleDraweeView>(R.id.avatarSdv).apply {
            if (!item.isEmptySeat()) {
                // Passes 0 as the size argument, whereas PkSeatAdapter passes the seat_avatar_size
                // dimension.
                ImageLoader.loadUrl(
                    this,
                    ImageUrlConfig.getMiddleImgUrl(item.avatar ?: ""),
                    if (item.sex == 2) seatCallbackLazy.value else clearCallbackLazy.value,
                    0
                )
                holder.setVisible(R.id.micIv, item.muted == true)
                holder.setVisible(R.id.micSpeakVg, item.micOff == true)
            } else {
                ImageLoader.loadResource(
                    this@apply,
                    R.drawable.big_seat_bg,
                    0,
                    0
                )
                holder.setVisible(R.id.micIv, item.locked != true && item.muted == true)
                holder.setVisible(R.id.micSpeakVg, false)
            }

            holder.setVisible(
                R.id.iconLocked,
                item.locked == true && item.isEmptySeat()
            )
            // Invisible rather than gone, so the avatar keeps its space while the lock icon covers
            // a locked empty seat.
            isInvisible = holder.getView<View>(R.id.iconLocked).isVisible
        }

        super.bindSeat(holder, item)
    }
}
