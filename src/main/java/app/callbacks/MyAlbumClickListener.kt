/*
 * Handles taps on MyAlbumActivity's album grid. A tap on the entry whose myId is -1 opens a
 * PictureSelector gallery capped to the album's free slots. A tap on any other entry previews the
 * album's photos, and a tap on an item's child view opens a one-option MultiTypeDialog for that
 * position. The listener reads the activity's mAdapter, maxCount and selectedMedia, and results
 * come back to the activity.
 */
package app.callbacks

import android.view.View
import app.chatroom.SeatTakeCallback
import app.dialog.DialogItem
import app.dialog.MultiTypeDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.glideload.GlideEngine
import live.dimo.iDimo.common.glideload.MyCompressEngine
import live.dimo.iDimo.entity.user.PhotoAlbum
import live.dimo.iDimo.ui.me.MyAlbumActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

class MyAlbumClickListener(private val activity: MyAlbumActivity) : OnItemChildClickListener,
    OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val albumActivity = activity
        // 判断当前是否是添加相册按钮
        if (albumActivity.mAdapter.data[position].myId == -1) {
            // 跳转到图片选择页面
            val pictureSelectionModel = PictureSelector.create(albumActivity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(MyCompressEngine())
            // Free slots are maxCount minus the real entries (size - 1 leaves out the add entry),
            // plus selectedMedia.size because those are passed back in as already picked and count
            // toward the cap. For example, maxCount 9, 5 entries and 2 selected give 9 - 4 + 2 =
            // 7. Picks return to the activity under request code 188.
            pictureSelectionModel
                .setMaxSelectNum((albumActivity.maxCount - (albumActivity.mAdapter.data.size - 1)) + albumActivity.selectedMedia.size)
                .setSelectedData(albumActivity.selectedMedia)
                .setMinSelectNum(1)
                .setMaxVideoSelectNum(1)
                .setMinVideoSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(2)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isPreviewAudio(false)
                .isDisplayCamera(true)
                .isSelectZoomAnim(true)
                .isGif(false)
                .isOpenClickSound(false)
                .setRecordVideoMaxSecond(60)
                .setRecordVideoMinSecond(2)
                .forResult(188)
        } else {
            // The preview list leaves out the add entry and any entry with neither a file nor
            // local media, so it can be shorter than the adapter data.
            val selectList: ArrayList<LocalMedia> = ArrayList()
            // 图片预览
            for (photoAlbum: PhotoAlbum in albumActivity.mAdapter.data) {
                if (photoAlbum.myId != -1) {
                    // An uploaded file is shown from the full URL built by ImageUrlConfig;
                    // otherwise the entry's own LocalMedia is reused.
                    if (photoAlbum.file.isNotEmpty()) {
                        // 第一种：直接指定图片路径
                        val media = LocalMedia()
                        media.path = ImageUrlConfig.getGlobalUrl(photoAlbum.file)
                        selectList.add(media)
                    } else if (photoAlbum.media != null) {
                        // 第二种：将本地媒体文件直接添加到预览列表
                        selectList.add(photoAlbum.media!!)
                    }
                }
            }
            // position is the tapped adapter position and is passed as the start index into
            // selectList.
            PictureSelector.create(albumActivity)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .startActivityPreview(position, true, selectList)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data: ArrayList<DialogItem> = ArrayList()
        // The dialog offers a single option, with type 1.
        data.add(
            DialogItem(
                activity.getString(2131820873),
                1
            )
        )
        activity.let { albumActivity ->
            val dialog = MultiTypeDialog(albumActivity, data, null)
            // SeatTakeCallback receives the clicked view, the activity, the position and kind 1,
            // and is set as the dialog's lazyHolder before the dialog is shown.
            dialog.lazyHolder = SeatTakeCallback(view, albumActivity, position, 1)
            dialog.show()
        }
    }
}
