/*
 * Handles taps on the media grid of PublishNewsActivity. A child tap on the delete icon removes
 * that item, and every child tap then asks the activity to refresh its media list. A row tap on
 * the entry whose id is -1, which acts as the add slot, opens the image gallery of
 * PictureSelector, preloaded with the current picks. A tap on any other entry opens a preview of
 * the picked media.
 */
package app.circles

import android.view.View
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import live.dimo.iDimo.R
import live.dimo.iDimo.common.glideload.MyCompressEngine
import live.dimo.iDimo.common.glideload.PictureSelectorLoadEngine
import live.dimo.iDimo.ui.circles.PublishNewsActivity

class PublishImagePickListener(val activity: PublishNewsActivity) :
    OnItemChildClickListener, OnItemClickListener {

    /**
     * The item is read from the activity's adapter, not from the adapter passed in.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //判断是否点击了删除按钮
        val localMedia =
            activity.adapter.data[position] as LocalMedia
        if (view.id == R.id.iv_del) {
            //执行删除
            activity.adapter.remove(localMedia)
        }
        // Runs after every child tap, not only after a delete.
        activity.refreshMediaList()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val localMedia =
            activity.adapter.data[position] as LocalMedia
        // The gallery is seeded with selectedMedia minus the -1 add slot and limits picks to
        // activity.maxSelectCount images. It returns its result to the activity under request code
        // 188.
        localMedia.let { media ->
            if (media.id == -1L) {
                //点击了添加按钮
                //执行自定义的图片选择器
                PictureSelector.create(activity)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine((activity.deferredValue.value as PictureSelectorLoadEngine))
                    .setCompressEngine(MyCompressEngine())
                    .setMaxSelectNum(activity.maxSelectCount)
                    .setSelectedData(activity.selectedMedia
                        .filter { localMedia -> localMedia.id != -1L }
                        .map { localMedia -> localMedia as LocalMedia }
                        .toMutableList())
                    .setMinSelectNum(1)
                    .setMaxVideoSelectNum(1)
                    .setMinVideoSelectNum(1)
                    .setImageSpanCount(4)
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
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
                //预览模式
                val list = activity.selectedMedia
                    .filter { localMedia -> localMedia.id != -1L }
                    .map { localMedia -> localMedia as LocalMedia }
                    .toCollection(ArrayList())
                // The preview list also drops the -1 slot, and an empty list opens nothing.
                if (list.isNotEmpty()) {
                    // The tapped adapter position is used as the start index into the filtered
                    // list.
                    PictureSelector.create(activity)
                        .openPreview()
                        .setImageEngine((activity.deferredValue.value as PictureSelectorLoadEngine))
                        .startActivityPreview(position, true, list)
                }
            }
        }
    }

}
