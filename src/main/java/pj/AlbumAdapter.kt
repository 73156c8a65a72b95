package pj

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import live.dimo.iDimo.R
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.entity.user.PhotoAlbum

/**
 * The photos of a profile in a row; an item with myId -1 is the add-photo tile of the own profile.
 */
class AlbumAdapter(@LayoutRes layoutResId: Int, data: MutableList<PhotoAlbum>?) :
    BaseQuickAdapter<PhotoAlbum, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: PhotoAlbum) {
        val image = holder.getView<SimpleDraweeView>(R.id.sdv_image)
        holder.setGone(R.id.tv_add, item.myId != -1)
        if (item.myId == -1) {
            image.setActualImageResource(R.drawable.add_video3)
        } else {
            image.setImageURI(ImageUrlConfig.getGlobalUrl(item.file))
        }
    }
}
