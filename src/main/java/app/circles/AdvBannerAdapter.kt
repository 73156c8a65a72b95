/*
 * Supplies image pages to a banner carousel. onCreateHolder builds one full-size, center-cropped
 * SimpleDraweeView per page, and onBindView casts each item according to kind and passes its image
 * source to ImageLoader. With kind 0 the items must be PhotoAlbum entries and their file is
 * loaded; any other kind expects ListAdvResp entries and loads their imageUrl.
 */
package app.circles

import android.view.ViewGroup
import android.widget.ImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.holder.BannerImageHolder as ImageHolder
import live.dimo.iDimo.entity.home.ListAdvResp
import live.dimo.iDimo.entity.user.PhotoAlbum
import app.image.ImageLoader

class AdvBannerAdapter(
    mDatas: List<Any>,
    val kind: Int
) : BannerAdapter<Any, ImageHolder>(mDatas) {
    override fun onBindView(
        holder: ImageHolder,
        data: Any?,
        position: Int,
        size: Int
    ) {
        // The casts below throw if an item does not match the kind, and they also throw for a null
        // item.
        when (kind) {
            0 -> {
                val it = data as PhotoAlbum
                ImageLoader.load(
                    holder.imageView,
                    it.file
                )
            }
            1 -> {
                val it = data as ListAdvResp
                // A null imageUrl is passed as an empty string, so the loader always receives a
                // non-null source.
                ImageLoader.load(holder.imageView, it.imageUrl ?: "")
            }
            else -> {
                val it = data as ListAdvResp
                ImageLoader.load(holder.imageView, it.imageUrl ?: "")
            }
        }
    }

    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ): ImageHolder {
        val imageView = SimpleDraweeView(parent.context).apply {
            // Each image fills the page and CENTER_CROP trims the overflow.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // onBindView loads into holder.imageView, so it is pointed at the created view.
        return ImageHolder(imageView).apply {
            this.imageView = imageView
        }
    }
}
