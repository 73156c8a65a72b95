/*
 * Binds a room cell: it shows the room name and loads the owner's avatar.
 */
package app.home.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import app.image.ImageLoader
import live.dimo.iDimo.R
import live.dimo.iDimo.entity.home.ListRoomBase
import com.chad.library.adapter.base.BaseQuickAdapter

class RoomListAdapter(layoutResId: Int, data: MutableList<Any>?) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // The items are typed Any, but each one must be a ListRoomBase. Any other object makes
        // this cast throw.
        val entity = item as ListRoomBase
        holder.setText(R.id.txt_room_name, entity.name)
        ImageLoader.loadAvatar(holder.getView<SimpleDraweeView>(R.id.iv_avatar), entity.ownerAvatar)
    }
}
