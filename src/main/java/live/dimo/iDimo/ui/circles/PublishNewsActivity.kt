/*
 * Lets the user write a text post, attach up to six images and publish it. Picked images come back
 * through onActivityResult into selectedMedia, which backs the grid adapter. A placeholder item
 * with id -1 stands for the add tile, and refreshMediaList keeps it last. On confirm, a text-only
 * post goes straight to d.publish, while a post with images first requests one pre-signed upload
 * URL per image through the view model, which holds the album list and counters. g() sends the
 * publishError and publishSuccess LiveData to PublishNewsCallback.
 */
package live.dimo.iDimo.ui.circles

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.jess.arms.base.BaseActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import decoration.GridSpacingDecoration
import app.decoration.GridSpacingDecoration2
import app.ui.helper.CountTextWatcher
import java.util.concurrent.atomic.AtomicInteger
import loading.DialogHolder
import io.reactivex.schedulers.Schedulers
import live.dimo.iDimo.R
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.ActivityPublishNewsBinding
import live.dimo.iDimo.entity.aRequest.PreSignedUrlReq
import live.dimo.iDimo.entity.user.PhotoAlbum
import live.dimo.iDimo.ui.circles.vm.PublishNewsViewModel
import app.dispatch2.FlatMapFunction
import format.NumberFormatUtils
import nk.LazyInitializer
import nk.ResultCallbackHandler
import app.circles.PublishImagePickListener
import app.circles.PublishNewsCallback
import pj.ListAdapter
import qi.ImageLoadCallback
import qj.SubscribeConsumer
import strings.StringResUtils
import density.DensityUtils
import com.gyf.immersionbar.ImmersionBar

class PublishNewsActivity : BaseActivity<ActivityPublishNewsBinding, PublishNewsViewModel>() {

    val deferredValue: Lazy<Any?> = lazy(LazyInitializer(13))
    val maxSelectCount = 6
    /**
     * Holds the current picks; the confirm handler filters the add placeholder out of this list by
     * its id.
     */
    val selectedMedia = ArrayList<LocalMedia>()

    val adapter: ListAdapter by lazy {
        ListAdapter(lifecycleScope)
    }

    /**
     * id -1 marks this item as the add tile. The confirm handler drops any media with id -1L, so
     * this item is never uploaded.
     */
    val addButtonMedia: LocalMedia by lazy {
        LocalMedia().apply {
            id = -1
        }
    }

    override fun a() {
        val immersionBar: ImmersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.titleBar(c.layoutTitle.root)
        immersionBar.init()
        c.layoutTitle.commonTitle.text = resources.getString(R.string.circle_publish)
        c.etMessage.addTextChangedListener(CountTextWatcher(this, 3))
        // Fills the counter with the 200-character limit text before anything is typed.
        c.tvTextCount.text =
            StringResUtils.getFormatNumber(
                this,
                R.string.form_text_count_limit,
                200
            )

        val rcyImgSel = c.rcyImgSel
        // Four columns, with 10dp gaps between columns and between rows and no spacing at the
        // sides or edges.
        val manager = GridLayoutManager(rcyImgSel.context, 4)
        rcyImgSel.layoutManager = manager
        rcyImgSel.adapter = adapter
        adapter.setNewInstance(selectedMedia)
        val context = rcyImgSel.context
        val spacing = DensityUtils.dp2px(context, 10)
        val spacingConfig = GridSpacingDecoration(manager, context)
        spacingConfig.sideSpacing = 0
        spacingConfig.edgeSpacing = 0
        spacingConfig.columnSpacing = spacing
        spacingConfig.rowSpacing = spacing
        rcyImgSel.addItemDecoration(GridSpacingDecoration2(spacingConfig))

        adapter.itemClickListener = PublishImagePickListener(this)
        adapter.itemChildClickListener = PublishImagePickListener(this)


        // Appends the add tile, so the grid opens with a single placeholder cell.
        adapter.addItem(addButtonMedia)
        c.btConfirm.isSelected = true
    }

    override fun g() {
        val errorObserver = PublishNewsCallback(this, 0)
        d.publishError.observe(this) { errorObserver.invoke(it) }
        val successObserver = PublishNewsCallback(this, 1)
        d.publishSuccess.observe(this) { successObserver.invoke(it) }
    }

    @OnViewClick(R.id.ic_back, R.id.bt_confirm)
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.ic_back -> finish()
            R.id.bt_confirm -> {
                val allIds: MutableList<LocalMedia> = ArrayList()//过滤掉默认图片
                selectedMedia.forEach {
                    if (it.id != -1L) {
                        allIds.add(it)
                    }
                }

                //判断是否填写了动态
                val etContent =
                    c.etMessage.text?.toString()?.trim() ?: ""
                // A post needs either some trimmed text or at least one real image. Blank text
                // with only the placeholder shakes the field and shows a toast.
                if (etContent.isEmpty() && allIds.isEmpty()) {
                    NumberFormatUtils.shake(c.etMessage)
                    showToast(getString(R.string.please_add_your_status))
                    return
                }

                if (allIds.isNotEmpty()) {
                    // Request a pre-signed upload url for each selected image
                    val viewModel = d
                    viewModel.photoAlbums().clear()
                    var index = 0
                    for (media in allIds) {
                        // Each album gets its position in allIds as both index values plus an
                        // empty string; for example, the second image becomes PhotoAlbum(1, "", 1,
                        // media).
                        viewModel.photoAlbums().add(PhotoAlbum(index, "", index, media))
                        index++
                    }
                    if (viewModel.photoAlbums().isNotEmpty()) {
                        DialogHolder.showLoading()
                        // Disabling clicks on the confirm button while uploads run keeps a second
                        // tap from starting another batch.
                        view.isClickable = false
                        // Both counters start at the image count (3 for three images) and are new
                        // AtomicInteger objects on each confirm.
                        viewModel.pendingCount = AtomicInteger(viewModel.photoAlbums().size)
                        viewModel.totalCount = AtomicInteger(viewModel.photoAlbums().size)
                        for (album in viewModel.photoAlbums()) {
                            val media = album.media!!
                            val localFileSuffix = ImageUrlConfig.getLocalFileSuffix(media)
                            // Each request carries the image's pixel width and height, the fixed
                            // values "IMAGE" and "POST", and the local file suffix.
                            val req = PreSignedUrlReq(media.width, media.height, "IMAGE", "POST", localFileSuffix)
                            val uploadRequest = viewModel.userApi.preSignedUrl(req)
                                .subscribeOn(Schedulers.io())
                                .flatMap(FlatMapFunction(7, viewModel, media))
                                .compose(RxUtils.rxSchedulerIoToMain())
                                .doFinally(ImageLoadCallback(viewModel, 2))
                            val onUploaded = ResultCallbackHandler(4, viewModel, media)
                            viewModel.addDisposable(
                                uploadRequest.subscribe(
                                    SubscribeConsumer(5, onUploaded),
                                    viewModel.circlesApi.value.onError
                                )
                            )
                        }
                    }
                    // When there are images, this path ends after starting the uploads, so
                    // d.publish below is reached directly only for text-only posts.
                    return
                }
                d.publish(view, etContent)
            }
        }
    }

    /**
     * Removing the placeholder first prevents a duplicate and moves it to the end. It is re-added
     * only while there are fewer than six items: three images give four cells, and six images give
     * six.
     */
    fun refreshMediaList() {
        adapter.remove(addButtonMedia)
        if (adapter.items.size < maxSelectCount) {
            adapter.items.add(addButtonMedia)
        }
        adapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> when (requestCode) {
                // 188 is the only request code handled here; other codes and non-OK results are
                // ignored.
                188 -> {
                    val result = PictureSelector.obtainSelectorList(data)
                    // Replacing rather than appending makes the picker's result the whole new
                    // selection before refreshMediaList rebuilds the add tile.
                    selectedMedia.clear()
                    selectedMedia.addAll(result)
                    refreshMediaList()
                    c.btConfirm.isSelected = true
                }

                else -> {
                }
            }
            else -> {
            }
        }
    }
}
