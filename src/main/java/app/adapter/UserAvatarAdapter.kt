/*
 * Binds one seated user per row: the avatar is always loaded, and an avatar frame is overlaid when
 * the user's avatar_frame dressup yields a usable URL.
 */
package app.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView

import com.chad.library.adapter.base.BaseQuickAdapter
import app.image.ImageLoader

import live.dimo.iDimo.R
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase

class UserAvatarAdapter(layoutResId: Int, data: MutableList<RoomUserInfoBase>?) : BaseQuickAdapter<RoomUserInfoBase,BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: RoomUserInfoBase) {
        ImageLoader.loadAvatar(holder.getView<SimpleDraweeView>(R.id.seatAvatorIv), item.avatar)
        val framePath = item.dressups?.get("avatar_frame")
        val url = ImageUrlConfig.svgaToPng(framePath)
        // A missing dressup or an empty converted URL hides the frame view, so a recycled row
        // never keeps another user's frame.
        if (url.isNullOrEmpty()) {
            holder.setVisible(R.id.seatFrameIv, false)
        } else {
            holder.setVisible(R.id.seatFrameIv, true)
            ImageLoader.loadImage(holder.getView<SimpleDraweeView>(R.id.seatFrameIv), url)
        }
    }
}
