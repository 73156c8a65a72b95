/*
 * Binds PhotoAlbum entries into grid cells, either as pictures (mediaType 0) or as videos
 * (mediaType 1). In video mode an entry with myId -1 is an "add video" placeholder. Entries
 * carrying picked media show a Glide thumbnail. Uploaded .mp4 files get an embedded
 * MediaPlayerView inside fl_player. The player container is tagged with the file it plays, and
 * releaseVideoView releases the player and clears the tag whenever a cell is rebound to something
 * else, so players follow cell reuse. Each created player is also recorded weakly in playerRefs
 * for callers to manage. selectedPosition draws a focus border on one cell and, in picture mode,
 * shows that cell's delete button.
 */
package app.adapter

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import app.image.ImageLoader
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.widget.MediaPlayerView
import live.dimo.iDimo.R
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.glideload.GlideEngine
import live.dimo.iDimo.entity.user.PhotoAlbum
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.lang.ref.WeakReference
import com.luck.picture.lib.R as PictureR

/**
 * Any mediaType other than 0 or 1 only gets the selection border and a visible, empty picture
 * view.
 */
class PhotoAlbumAdapter(private val mediaType: Int) : BaseQuickAdapter<PhotoAlbum, BaseViewHolder>(R.layout.item_adapter_user_photos, null), com.chad.library.adapter.base.module.LoadMoreModule {
    /**
     * -1 means no cell is selected.
     */
    var selectedPosition = -1
    // 缩略图尺寸
    private val thumbSize by lazy { (140 * context.resources.displayMetrics.density).toInt() }
    /**
     * One third of the screen width, e.g. 1080 px gives 360 px. It is used as the square size of
     * the fl_delete icon in video mode.
     */
    private val thumbWidth by lazy { 
        context.resources.displayMetrics.widthPixels / 3
    }
    
    // 记录所有播放器，以便统一管理
    val playerRefs = lazy { mutableListOf<WeakReference<MediaPlayerView>>() }

    // 为 true 时不显示播放图标
    private val hideVideoCover by lazy { false }
    
    init {
        // Delete clicks are routed to the child-click listener only in video mode.
        if (mediaType == 1) {
            // 为删除按钮添加点击事件
            addChildClickViewIds(R.id.fl_delete)
        }
    }

    /**
     * Supplies the load-more module that BaseQuickAdapter uses for paging.
     */
    override fun addLoadMoreModule(adapter: BaseQuickAdapter<*, *>): com.chad.library.adapter.base.module.BaseLoadMoreModule {
        return com.chad.library.adapter.base.module.BaseLoadMoreModule(adapter)
    }
    
    override fun convert(holder: BaseViewHolder, item: PhotoAlbum) {
        val album = item
        // If the placeholder is bound at the selected position, the selection moves to data.size -
        // 2; with 5 entries it becomes index 3.
        if (album.myId == -1) {
            if (holder.layoutPosition == selectedPosition) {
                selectedPosition = data.size - 2
            }
        }
        val simpleDraweeView = holder.getView<SimpleDraweeView>(R.id.sdv_picture)
        simpleDraweeView.visibility = View.VISIBLE
        // A background of 0 clears the border from recycled cells that are no longer selected.
        holder.setBackgroundResource(R.id.fl_parent, if (holder.layoutPosition == selectedPosition) R.drawable.border_focus else 0)
        if (mediaType == 0) {
            // 图片类型
            holder.setVisible(R.id.fl_delete, holder.layoutPosition == selectedPosition)
            // In picture mode, fl_delete is visible only on the selected cell.
            ImageLoader.loadImage(simpleDraweeView, album.file)    
        } else if (mediaType == 1) {
            // 视频类型
            holder.setGone(R.id.iv_add_video, album.myId != -1)
            // In video mode, fl_delete is reused as a square delete icon of thumbWidth size and is
            // hidden on the placeholder.
            val sdv_bg = holder.getView<ImageView>(R.id.fl_delete)
            sdv_bg.layoutParams.width = thumbWidth
            sdv_bg.layoutParams.height = thumbWidth
            sdv_bg.background = null
            sdv_bg.setImageResource(R.drawable.icon_delete)
            sdv_bg.visibility = if (album.myId != -1) View.VISIBLE else View.GONE
            // Cancels any Glide load still targeting this view from a previous binding. This is
            // skipped when GlideEngine reports the context as destroyed.
            if (!GlideEngine.isDestory(context)) Glide.with(context).clear(simpleDraweeView)
            if (album.myId == -1) {
                // 添加视频按钮（新增条目）
                releaseVideoView(holder)
                simpleDraweeView.setImageResource(R.drawable.add_video3)
            } else {
                val media = album.media
                if (media != null) {
                    // 用户选择的视频（本地）
                    releaseVideoView(holder)
                    // Picks the file to show. Cut and uncompressed gives cutPath, and for example
                    // isCut=true, isCompressed=false yields cutPath. Uncompressed and uncut gives
                    // path. Any compressed media gives compressPath.
                    val resMediaPath: String? = when {
                        media.isCut && !media.isCompressed -> media.cutPath
                        !media.isCompressed && (!media.isCut || !media.isCompressed) -> media.path
                        else -> media.compressPath
                    }
                    val resData: Any? = resMediaPath
                    if (!GlideEngine.isDestory(context)) {
                        // Content-scheme paths are parsed to a Uri only for untouched media; cut
                        // or compressed results are loaded from their path string.
                        val mediaData = if (PictureMimeType.isContent(resMediaPath) && !media.isCut && !media.isCompressed) {
                            Uri.parse(resMediaPath)
                        } else {
                            resData
                        }
                        // thumbSize is the corner radius, and DiskCacheStrategy.NONE keeps these
                        // local thumbnails out of Glide's disk cache.
                        Glide.with(context)
                            .load(mediaData)
                            .transform(CenterCrop(), RoundedCorners(thumbSize))
                            .placeholder(PictureR.drawable.ps_image_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .dontAnimate()
                            .into(simpleDraweeView)
                    }
                }

                // Entries without picked media are files that have already been uploaded.
                if (album.media == null) {
                    // 已上传的文件
                    if (album.file.endsWith(".mp4")) {
                        // 隐藏大图，改为播放视频
                        simpleDraweeView.visibility = View.INVISIBLE
                        // hideVideoCover is false here, so the play icon is shown over uploaded
                        // videos.
                        holder.getView<View>(R.id.iv_play).visibility = if (hideVideoCover) View.GONE else View.VISIBLE
                        //获取播放器容器
                        val fl_player = holder.getView<CardView>(R.id.fl_player)
                        // 容器未标记为此视频时才创建播放器
                        if (fl_player.getTag() != album.file) {
                            // The tag records which video the container's player holds, so rebinding
                            // the holder to the same video does not start a second one.
                            (fl_player.getChildAt(0) as? MediaPlayerView)?.release()
                            fl_player.setTag(album.file)
                            fl_player.visibility = View.VISIBLE
                            fl_player.removeAllViews()
                            
                            // 创建播放器
                            val mediaPlayerView = MediaPlayerView(fl_player.context)
                            mediaPlayerView.initMediaPlayer()
                            mediaPlayerView.layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT, 
                                FrameLayout.LayoutParams.MATCH_PARENT
                            )
                            fl_player.addView(mediaPlayerView)
                            
                            // 尝试获取视频的本地路径
                            val videoInfo = LitePalUtil.getVideoInfoByKey(album.file)
                            // A locally cached copy found through LitePalUtil plays from
                            // videoLocalPath. Otherwise the file key is turned into a full address
                            // by ImageUrlConfig.
                            if (videoInfo != null) {
                                mediaPlayerView.start(videoInfo.videoLocalPath)
                            } else {
                                // 远程视频
                                val videoUrl = ImageUrlConfig.getGlobalUrl(album.file)
                                mediaPlayerView.start(videoUrl)
                            }
                            
                            // 添加准备完成监听器
                            mediaPlayerView.mediaPlayer.setOnPreparedListener(PreparedListener())
                            
                            // 将播放器引用添加到列表（使用弱引用避免内存泄漏）
                            playerRefs.value.add(WeakReference(mediaPlayerView))
                        }
                    } else {
                        // An uploaded non-video file first tears down any player left from the
                        // cell's previous binding, then loads as an image.
                        releaseVideoView(holder)
                        ImageLoader.loadImage(simpleDraweeView, album.file)
                    }
                }
            }
        }
    }
    
    // 释放并移除视频视图的方法
    private fun releaseVideoView(holder: BaseViewHolder) {
        // The play icon is hidden along with the player so that non-video cells do not show it.
        holder.getView<View>(R.id.iv_play).visibility = View.GONE
        val fl_player = holder.getView<CardView>(R.id.fl_player)
        if (fl_player.childCount > 0) {
            val view = fl_player.getChildAt(0)
            if (view is MediaPlayerView) {
                view.release()
            }
        }
        fl_player.removeAllViews()
        // Clearing the tag makes the next .mp4 binding create a fresh player, even for the same
        // file.
        fl_player.setTag(null)
        fl_player.visibility = View.GONE
    }
    
}
