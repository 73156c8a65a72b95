/*
 * Binds room type options. Each cell shows its seat count ("0" when missing) and image, and the
 * cell at selectedPosition gets the selected background and full opacity while the others use the
 * normal background at 0.4 alpha. Only the rows that rebind pick up a change to selectedPosition.
 */
package app.adapter

import android.view.View
import app.image.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import live.dimo.iDimo.R
import live.dimo.iDimo.entity.chatroom.RoomTypeResp
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 房间类型选择
 */
class RoomTypeAdapter(layoutResId: Int, data: MutableList<RoomTypeResp>?) : BaseQuickAdapter<RoomTypeResp, BaseViewHolder>(layoutResId, data) {
    /**
     * Row index of the highlighted type, starting at the first row.
     */
    var selectedPosition: Int = 0

    override fun convert(holder: BaseViewHolder, item: RoomTypeResp) {
        val data = item
        val view: View = holder.getView(R.id.ll_type)
        view.setBackgroundResource(if (holder.layoutPosition == selectedPosition) R.drawable.item_r8_selected else R.drawable.item_r8_normal)
        holder.setText(R.id.tv_nickname, data.seatCount?.toString() ?: "0")
        ImageLoader.loadImage(holder.getView<SimpleDraweeView>(R.id.sdv_picture), data.image ?: "")
        // 根据选中状态设置透明度
        holder.getView<View>(R.id.tv_nickname).alpha = if (holder.layoutPosition == selectedPosition) 1.0f else 0.4f
        holder.getView<View>(R.id.sdv_picture).alpha = if (holder.layoutPosition == selectedPosition) 1.0f else 0.4f
    }
}
