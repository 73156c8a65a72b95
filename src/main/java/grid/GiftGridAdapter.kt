package grid

import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import live.dimo.iDimo.R
import live.dimo.iDimo.entity.gift.GiftConfigAppResp
import live.dimo.iDimo.entity.home.ListRoomBase

/**
 * A grid of [spanCount] columns of [layoutResId] cells: a room (ListRoomBase) shows its name and
 * owner's avatar, a gift (GiftConfigAppResp) its name and image. Views the layout lacks are skipped.
 */
class GiftGridAdapter(layoutResId: Int, val spanCount: Int, data: MutableList<Any>?) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        when (item) {
            is ListRoomBase -> {
                holder.getViewOrNull<TextView>(R.id.tv_name)?.text = item.name
                ImageLoader.loadAvatar(holder.getViewOrNull<ImageView>(R.id.img_gift), item.ownerAvatar)
            }
            is GiftConfigAppResp -> {
                holder.getViewOrNull<TextView>(R.id.tv_name)?.text = item.giftName
                ImageLoader.loadImage(holder.getViewOrNull<ImageView>(R.id.img_gift), item.image)
            }
        }
    }
}
