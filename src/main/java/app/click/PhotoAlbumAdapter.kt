/*
 * Binds album entries to thumbnail cells with load-more paging; an entry whose myId is -1 is the
 * upload slot. For picked media, the path is taken from the cut, original or compressed file and
 * loaded with Glide, with rounded corners and no disk cache. Entries without media load their file
 * through ImageLoader. Taps on the delete button reach the host as child clicks.
 */
package app.click

import android.net.Uri
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import live.dimo.iDimo.R
import com.luck.picture.lib.R as PictureR
import com.luck.picture.lib.config.PictureMimeType
import live.dimo.iDimo.common.glideload.GlideEngine
import live.dimo.iDimo.entity.user.PhotoAlbum
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import json.JsonUtils
import density.DensityUtils

class PhotoAlbumAdapter : BaseQuickAdapter<PhotoAlbum, BaseViewHolder>(R.layout.item_fullscreen_photo_album),
    LoadMoreModule {
    init {
        addChildClickViewIds(R.id.tv_delete)
    }

    /**
     * 8dp corner radius for the rounded thumbnails.
     */
    val thumbSize by lazy { DensityUtils.dp2px(context, 8f) }

    /**
     * The load-more module comes from JsonUtils instead of the library default.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule =
        JsonUtils.createLoadMoreModule(baseQuickAdapter)

    override fun convert(holder: BaseViewHolder, item: PhotoAlbum) {
        // Delete shows only on real photos; the upload label shows only on the -1 slot.
        holder.setVisible(R.id.tv_delete, item.myId != -1)
        holder.setGone(R.id.tv_upload, item.myId != -1)
        val ivAvatar = holder.getView<SimpleDraweeView>(R.id.iv_photo)
        // Clears any earlier Glide request on the recycled view so an old load cannot land in it.
        // This is skipped once the context is destroyed.
        if (!GlideEngine.isDestory(context)) Glide.with(context).clear(ivAvatar)
        if (item.myId == -1) {
            ivAvatar.setImageResource(R.drawable.ic_upload_avatar)
        } else {
            val media = item.media
            if (media != null) {
                // Cut and not compressed gives cutPath; otherwise, not compressed gives path;
                // compressed gives compressPath.
                val mimeType = when {
                    media.isCut && !media.isCompressed -> media.cutPath
                    !media.isCompressed && ((!media.isCut) || !media.isCompressed) -> media.path
                    else -> media.compressPath
                }

                if (!GlideEngine.isDestory(context)) {
                    val imagePath =
                        if (PictureMimeType.isContent(mimeType) && !media.isCut && !media.isCompressed) {
                            Uri.parse(mimeType)
                        } else {
                            mimeType
                        }
                    // With the disk cache off, each bind decodes again from the source.
                    Glide.with(context)
                        .load(imagePath)
                        .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(thumbSize))
                        .placeholder(PictureR.drawable.ps_image_placeholder)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .dontAnimate()
                        .into(ivAvatar)
                }
            }
            // Entries with no media use item.file instead.
            if (item.media == null) {
                ImageLoader.load(
                    ivAvatar, item.file
                )
            }
        }
    }
}
