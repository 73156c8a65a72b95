/*
 * Shows chat room theme backgrounds in a three-column grid, lets the user add images or a video
 * through PictureSelector, and returns the chosen file to the host activity. The "pageType"
 * argument selects the page: 0 lists the system themes, and 1 lists the user's own themes plus an
 * add slot. initView must build the adapter before loadConfig runs, and loadConfig does nothing
 * when the adapter was never built. Picks come back through onActivityResult with request code
 * 188, and MediaCallback instances handle the upload and save results from the view model.
 */
package app.chatroom2

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.PhotoAlbumAdapter
import app.callbacks.CallbackDispatcher
import app.chat.ui.PostRunnable
import app.dispatch.MultiTaskHandler
import base.BaseBindingFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import decoration.GridSpacingDecoration
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.common.glideload.MyCompressEngine
import live.dimo.iDimo.common.glideload.PictureSelectorLoadEngine
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.common.showToastLong
import live.dimo.iDimo.databinding.CommonSmartRecyclerBinding
import live.dimo.iDimo.entity.user.PhotoAlbum
import live.dimo.iDimo.ui.chatroom.vm.RoomThemeViewModel
import utils.ActivityUtils
import utils.addGridDecoration

class MediaPickerFragment : BaseBindingFragment<CommonSmartRecyclerBinding, RoomThemeViewModel>() {

    private var title:String? = null

    /**
     * Caps the items on page 1, add slot included, so the placeholder appears only while fewer
     * than 6 themes are listed.
     */
    private val maxSelectCount = 6
    /**
     * One shared instance, so onActivityResult can remove it and append it again to keep the add
     * slot last.
     */
    private val placeholderItem = PhotoAlbum(-1)
    /**
     * Never assigned in this class; MediaCallback toggles its clickability.
     */
    var loadingView : View?= null

    lateinit var adapter: PhotoAlbumAdapter

    var pageType = -1

    /**
     * Set when at least one picked item is added; it is not read in this class.
     */
    var mediaChanged = false


    override fun initView() {
        binding.rlRoot.setBackgroundColor(resources.getColor(R.color.white_text))

        pageType = arguments?.getInt("pageType", -1) ?: -1

        // A missing argument leaves the adapter uninitialized, which makes loadConfig and
        // onDestroyView return early.
        if (pageType == -1){
            showToast(R.string.default_loading_error)
            return
        }

        binding.rcyView.apply {
            val lm = GridLayoutManager(context, 3)
            layoutManager = lm
            // The same adapter is set on the RecyclerView and stored in the fragment's field for
            // later use.
            adapter = PhotoAlbumAdapter(pageType).also {
                this@MediaPickerFragment.adapter = it
            }
            val space = ActivityUtils.dpToPx(context, 10)
            addGridDecoration(GridSpacingDecoration(lm,context).also { d->
                d.sideSpacing = 0
                d.edgeSpacing = 0
                d.columnSpacing = space
                d.rowSpacing = space
            }, this)
            this@MediaPickerFragment.adapter.setOnItemChildClickListener(CallbackDispatcher(this@MediaPickerFragment, 17))

            this@MediaPickerFragment.adapter.setOnItemClickListener(PostRunnable(24, this@MediaPickerFragment, this@MediaPickerFragment.adapter))
        }

        // The list loads once from loadConfig, so pull-to-refresh and load-more are both turned
        // off.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)

    }

    override fun initObserver() {
        val uploadCallback = MediaCallback(this, 0)
        viewModel.themesLiveData.observe(this){
            uploadCallback(it)
        }
        val saveCallback = MediaCallback(this, 1)
        viewModel.saveResultLiveData.observe(this){
            saveCallback(it)
        }
    }

    override fun loadConfig() {
        if (!this::adapter.isInitialized) return
        viewModel.listLiveData.observe(this) { resp ->
            // page 0 shows the system backgrounds, page 1 the own ones and the add slot
            val themes = ArrayList(if (pageType == 0) resp?.sysThemes.orEmpty() else resp?.userThemes.orEmpty())
            // For example, 4 user themes get the placeholder (5 items), while 6 themes get none.
            if (pageType == 1 && themes.size < maxSelectCount) themes.add(placeholderItem)
            adapter.setList(themes)
        }
        viewModel.loadThemes()
    }

    fun finishWithSelectedFile(){
        val activity = activity?:return
        try {
            // selectedPosition indexes adapter.data. An out-of-range index or a non-PhotoAlbum item
            // throws, and the catch shows it as a toast.
            val file = (adapter.data[adapter.selectedPosition] as PhotoAlbum).file
            // Only files ending in ".mp4" count as video and go through the VIP check; all other
            // files are returned directly.
            if (file.endsWith(".mp4")){
                // Video themes need a VIP level with the dynamic theme benefit
                val myAssert = UserDataCenter.myAssert
                // A null vipLevel counts as 0, and the benefit must be exactly the string "true".
                val canUseVideo = myAssert != null && (myAssert.vipLevel ?: 0) > 0 &&
                        "true" == myAssert.vipBenefits?.get("vip_dynamic_theme")
                if (!canUseVideo) {
                    showToastLong(R.string.vip_conversation_theme_video)
                    return
                }
            }
            val data = Intent()
            data.putExtra("file",file)
            activity.setResult(Activity.RESULT_OK,data)
            activity.finish()
        } catch (e: Exception) {
            e.printStackTrace()
            showToast(e.message)
        }
    }

    fun openGallery2(selectType:Int){
        val itemSize = adapter.data.size
        // The +1 offsets the placeholder counted in adapter.data. For example, with a limit of 6 and
        // 3 items (2 media plus the placeholder), 4 more can be picked.
        var maxSelectCount = this.maxSelectCount - itemSize + 1
        var maxSize = 0L
        var maxVideoSecond = 0
        // Video picks are limited to one file. If no upload params are stored, the size and
        // duration limits stay at 0.
        if (selectType == SelectMimeType.ofVideo()){
            LitePalUtil.getUploadParams()?.let {
                maxSize = it.dynamicThemeMaxSize.toLong()
                maxVideoSecond = it.dynamicThemeMaxDuration
            }
            maxSelectCount = 1
        }
        PictureSelector.create(this)
            .openGallery(selectType)
            .setImageEngine(PictureSelectorLoadEngine())
            .setCompressEngine(MyCompressEngine())
            .setMaxSelectNum(maxSelectCount)
            .setMinSelectNum(1)
            .setMaxVideoSelectNum(1)
            .setMinVideoSelectNum(1)
            .setImageSpanCount(4)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .isPreviewImage(true)
            .isPreviewVideo(true)
            .isPreviewAudio(false)
            .isDisplayCamera(true)
            .setSelectMaxFileSize(maxSize)
            .setSelectLimitTipsListener(MultiTaskHandler(4))
            .setSelectMaxDurationSecond(maxVideoSecond)
            .isSelectZoomAnim(true)
            .isGif(false)
            .isOpenClickSound(false)
            .setRecordVideoMaxSecond(maxVideoSecond)
            .setRecordVideoMinSecond(1)
            .forResult(188)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 188){
                // The placeholder is taken out first so that new items are appended before it and
                // not after it.
                adapter.data.remove(placeholderItem)
                PictureSelector.obtainSelectorList(data).forEach {
                    // The third argument is the list size at the moment of adding, so it grows by
                    // one for each picked item.
                    adapter.addData(PhotoAlbum(0, "", adapter.data.size, it))
                    mediaChanged = true
                }
                // For example, 3 themes plus 2 picks gives 5 items, so the placeholder is put back
                // at the end.
                if (adapter.data.size < maxSelectCount) {
                    adapter.addData(placeholderItem)
                }
                // The selection moves back to the first item after every successful pick.
                adapter.selectedPosition = 0
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (!this::adapter.isInitialized)return
        // Each reference may already have been cleared, so only the players that are still
        // reachable are released.
        adapter.playerRefs.value.forEach {
            it.get()?.release()
        }
    }
}
