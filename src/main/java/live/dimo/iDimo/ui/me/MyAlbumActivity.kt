/*
 * Lets the user view their photo album in a four-column grid, add local pictures from the picture
 * selector and submit the result. a() builds the layout and loads the existing photos once, and
 * g() registers three observers that pass later results to MyAlbumCallback. Picked pictures enter
 * mAdapter.data as entries carrying media. submitAlbum uploads those entries one request each, or,
 * when none carry media but hasChanges is set, passes the whole list to updateAlbum.
 */
package live.dimo.iDimo.ui.me

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.jess.arms.base.BaseActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import dispatch.DispatchLambda
import app.ui.listener.LiveDataObserver
import lambdas.ValueSupplier
import decoration.GridSpacingDecoration
import app.callbacks.CallbackDispatcher
import app.callbacks.MyAlbumCallback
import app.callbacks.MyAlbumClickListener
import app.click.PhotoAlbumAdapter
import app.callback4.DelegatingConsumer
import app.callback4.MyAlbumResultHandler
import app.dispatch.MultiTaskHandler
import app.dialog.ConfirmDialog
import functions.IndexedFunction
import utils.addGridDecoration
import java.util.concurrent.atomic.AtomicInteger
import io.reactivex.schedulers.Schedulers
import loading.DialogHolder
import live.dimo.iDimo.R
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.CommonSmartRecyclerBinding
import live.dimo.iDimo.entity.aRequest.PreSignedUrlReq
import live.dimo.iDimo.entity.user.PhotoAlbum
import live.dimo.iDimo.ui.me.vm.MyAlbumViewModel
import density.DensityUtils
import strings.StringResUtils
import utils.ActivityUtils
import com.gyf.immersionbar.ImmersionBar

class MyAlbumActivity : BaseActivity<CommonSmartRecyclerBinding, MyAlbumViewModel>() {

    val lazyValue = lazy(ValueSupplier(20))
    /**
     * Holds only the latest picker result, since onActivityResult clears it before refilling it.
     */
    val selectedMedia: MutableList<LocalMedia> = mutableListOf()
    /**
     * A single shared instance, so onActivityResult can remove it from the list and append it
     * again at the end.
     */
    val addPlaceholder = PhotoAlbum(-1)

    /**
     * Once mAdapter.data holds this many entries, the placeholder is not appended again.
     */
    val maxCount = 6
    lateinit var mAdapter: PhotoAlbumAdapter
    /**
     * Becomes true only when the picker returns at least one picture and is never reset here. It
     * decides whether back asks for confirmation and whether submitAlbum may call updateAlbum.
     */
    var hasChanges = false

    override fun a() {
        c.layoutTitle.root.setVisibility(View.VISIBLE)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.titleBar(c.layoutTitle.root)
        immersionBar.init()

        c.layoutTitle.commonTitle.text= resources.getString(R.string.ri30)
        c.layoutTitle.tvRightText.text= resources.getString(R.string.s39)
        c.layoutTitle.tvRightText.visibility = View.VISIBLE

        // The cast assumes refreshLayout sits in a RelativeLayout. The list gets a 16dp top and
        // side margin.
        val lp = c.refreshLayout.layoutParams as RelativeLayout.LayoutParams
        val margin = DensityUtils.dp2px(this, 16f)
        lp.topMargin = margin
        lp.marginStart = margin
        lp.marginEnd = margin

        val rcy = c.rcyView
        val layoutManager = GridLayoutManager(rcy.context, 4)
        rcy.layoutManager = layoutManager
        mAdapter = PhotoAlbumAdapter()
        rcy.adapter = mAdapter

        val context = rcy.context
        val itemSpace = ActivityUtils.dp2px(context, 10)
        // Spacing is 10dp only between columns and rows. Side and edge spacing of 0 keeps the
        // outer items flush with the 16dp margin.
        val decoration = GridSpacingDecoration(layoutManager, context)
        decoration.sideSpacing = 0
        decoration.edgeSpacing = 0
        decoration.columnSpacing = itemSpace
        decoration.rowSpacing = itemSpace
        addGridDecoration(decoration, rcy)

        mAdapter.setOnItemChildClickListener(MyAlbumClickListener(this))
        mAdapter.setOnItemClickListener(MyAlbumClickListener(this))

        // With refresh and load-more off, the photo list is fetched only once, by the request
        // below.
        c.refreshLayout.setEnableRefresh(false)
        c.refreshLayout.setEnableLoadMore(false)

        // listMyPhotos runs on io and delivers on main, and MultiTaskHandler(8) runs when the
        // stream ends either way. Success goes through DelegatingConsumer to MyAlbumResultHandler,
        // and errors go to onError.
        val observable = d.detailApiLazy.value.listMyPhotos()
            .compose(RxUtils.rxSchedulerIoToMain())
            .doFinally(MultiTaskHandler(8))
        d.addDisposable(
            observable.subscribe(DelegatingConsumer(12, MyAlbumResultHandler(d, 0)), d.detailApiLazy.value.onError)
        )
    }

    /**
     * Each LiveData is observed with this activity as lifecycle owner, so no callback arrives
     * after it is destroyed. MyAlbumCallback gets mode 1, 2 or 3 to tell the three apart.
     */
    override fun g() {
        val uploadObserver = LiveDataObserver(13, MyAlbumCallback(this, 1))
        d.albumImages.observe(this, uploadObserver)

        val removeObserver = LiveDataObserver(13, MyAlbumCallback(this, 2))
        d.uploadResult.observe(this, removeObserver)

        val loadObserver = LiveDataObserver(13, MyAlbumCallback(this, 3))
        d.operationSuccess.observe(this, loadObserver)
    }

    /**
     * 提交
     */
    fun submitAlbum(v: View) {
        // The outer loop only tests whether any entry carries media. At the first such entry it
        // builds the whole upload batch and returns, so the batch is built at most once.
        for (temp in mAdapter.data){
            if (temp.media != null) {
                d.uploadAlbum = ArrayList()
                for (item in mAdapter.data){
                    if (item.media != null) {
                        d.uploadAlbum.add(item)
                    }
                }
                if (d.uploadAlbum.isNotEmpty()){
                    DialogHolder.showLoading()
                    // The triggering view stays unclickable so a second tap cannot start another
                    // batch while uploads run.
                    v.isClickable = false
                    // Both counters start at the batch size. For three picked pictures each is 3,
                    // and three separate requests follow.
                    d.uploadRemaining = AtomicInteger(d.uploadAlbum.size)
                    d.uploadTotal = AtomicInteger(d.uploadAlbum.size)
                    for (model in d.uploadAlbum) {
                        // The !! holds because only entries with non-null media were copied into
                        // uploadAlbum.
                        val item = model.media!!
                        val req = PreSignedUrlReq(
                            item.width,
                            item.height,
                            "IMAGE",
                            "ALBUM",
                            ImageUrlConfig.getLocalFileSuffix(item)
                        )
                        // For each picture this requests a pre-signed URL on io, flatMaps it
                        // through IndexedFunction(26) with d and the picture, and switches to
                        // main. CallbackDispatcher(d, 22) runs at the end, and the value reaches
                        // DispatchLambda(16) for the same picture.
                        val observable =
                            d.userApiLazy.value.preSignedUrl(req)
                                .subscribeOn(Schedulers.io())
                                .flatMap(IndexedFunction(26, d, item))
                                .compose(RxUtils.rxSchedulerIoToMain())
                                .doFinally(CallbackDispatcher(d, 22))
                        d.addDisposable(
                            observable.subscribe(
                                DelegatingConsumer(14, DispatchLambda(16, d, item)),
                                d.detailApiLazy.value.onError
                            )
                        )
                    }
                }
                return
            }
        }
        // Reached only when no entry carries media. Without changes, nothing is sent.
        if (!hasChanges){
            return
        }
        d.updateAlbum(mAdapter.data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (resultCode == RESULT_OK) {
                // The placeholder comes out first so it is not counted as a kept entry and later
                // appended twice.
                mAdapter.data.remove(addPlaceholder)
                // Only entries without media survive, so pictures picked earlier but not submitted
                // are replaced by the new selection rather than added to.
                var temp: MutableList<PhotoAlbum> = mutableListOf()
                for (item in mAdapter.data) {
                    if (item.media == null){
                        temp.add(item)
                    }
                }
                mAdapter.data.clear()
                mAdapter.data.addAll(temp)
                selectedMedia.clear()
                selectedMedia.addAll(PictureSelector.obtainSelectorList(data))
                for (item in selectedMedia) {
                    // The third argument is the current list size, so new entries are numbered
                    // after the kept ones. With 2 kept, three picks get 2, 3 and 4.
                    val model = PhotoAlbum(0, "", mAdapter.data.size, item)
                    mAdapter.addData(model)
                    hasChanges = true
                }
                // With 2 kept and 3 picked the size is 5, so the placeholder is appended. With 2
                // kept and 4 picked the size is 6, and none is added.
                if (mAdapter.data.size < maxCount) {
                    mAdapter.data.add(addPlaceholder)
                }
                // Needed because the list was changed directly through mAdapter.data.
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onBackPressed() {
        // With changes, the dialog gets MyAlbumCallback(this, 0) as its callback and the activity
        // stays open.
        if (hasChanges) {
            val callback = MyAlbumCallback(this, 0)
            val dialog = ConfirmDialog(this)
            dialog.title = StringResUtils.getString(R.string.ri32)
            dialog.message = StringResUtils.getString(R.string.s19)
            dialog.confirmText = StringResUtils.getString(R.string.s62)
            dialog.callback = callback
            dialog.show()
            return
        }
        super.onBackPressed()
    }

    /**
     * Confirming submits with the title's right-hand text view, which is the view disabled during
     * upload. Declining leaves without asking again.
     */
    fun onBackDialogResult(confirmed: Boolean) {
        if (confirmed) {
            submitAlbum(c.layoutTitle.tvRightText)
        }else{
            superOnBackPressed()
        }
    }

    /**
     * Calls the base onBackPressed directly. Going through the override would hit the hasChanges
     * check and show the dialog again.
     */
    private fun superOnBackPressed() {
        super.onBackPressed()
    }

    @OnViewClick(
        R.id.ic_back,
        R.id.tv_rightText,
    )
    fun onViewClick(view: View) {
        when (view.id) {
            // Back goes through onBackPressed so that changes still trigger the confirmation
            // dialog.
            R.id.ic_back -> onBackPressed()
            R.id.tv_rightText -> submitAlbum(view)
            else -> {}
        }
    }

}
