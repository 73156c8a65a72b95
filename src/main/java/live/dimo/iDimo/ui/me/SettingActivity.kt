package live.dimo.iDimo.ui.me

import android.content.Intent
import android.text.format.Formatter
import android.view.View
import com.jess.arms.base.BaseActivity
import live.dimo.iDimo.R
import live.dimo.iDimo.app.utils.ChangePageUtils
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.ActivitySettingBinding
import live.dimo.iDimo.ui.me.vm.SettingViewModel
import io.reactivex.Observable
import com.gyf.immersionbar.ImmersionBar
import java.util.concurrent.TimeUnit

/**
 * Settings screen with cache size, blacklist, about, account cancellation and logout.
 */
class SettingActivity : BaseActivity<ActivitySettingBinding, SettingViewModel>() {

    override fun a() {
        val immersionBar: ImmersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.titleBar(c.layoutTitle.root)
        immersionBar.init()

        c.layoutTitle.commonTitle.text = resources.getString(R.string.txt_my_seting)

        //延迟计算缓存大小
        val viewModel = d as SettingViewModel
        // The size is the sum of all file lengths under cacheDir, including subfolders, formatted
        // as a readable size such as KB or MB. The 100 ms delay keeps this off the first frame.
        val observable = Observable.create<String> { emitter ->
            val cacheSize = cacheDir.walkTopDown().filter { it.isFile }.sumOf { it.length() }
            emitter.onNext(Formatter.formatFileSize(this, cacheSize))
            emitter.onComplete()
        }.delay(100L, TimeUnit.MILLISECONDS)
            .compose(RxUtils.rxSchedulerIoToMain())
        viewModel.addDisposable(
            observable.subscribe({ viewModel.settingLiveDataLazy.value.value = it }, viewModel.commonApi.onError)
        )
    }

    override fun g() {
        (d as SettingViewModel).settingLiveDataLazy.value.observe(this) {
            c.tvClearCache.text = it.toString()
        }
    }

    private object PageType {
        const val BLACK_LIST_PAGE = 4
    }

    @OnViewClick(R.id.ivBack, R.id.layoutAbout, R.id.layoutBlackList, R.id.layoutClearCache, R.id.layoutCancelAccount, R.id.layoutLogout)
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.ivBack -> finish()
            R.id.layoutAbout -> {
                startActivity(Intent(this, AboutMeActivity::class.java))
                ChangePageUtils.changeViewInAnim(this)
            }
            R.id.layoutBlackList -> {
                // The blacklist page receives "appData" from this intent's extras and "pageType"
                // set directly.
                val bundle = Intent().apply {
                    putExtra("appData", "BLACK_LIST_PAGE")
                }
                val intent = Intent(this, MyRelationListActivity::class.java).apply {
                    putExtras(bundle)
                    putExtra("pageType", PageType.BLACK_LIST_PAGE)
                }
                startActivity(intent)
                ChangePageUtils.changeViewInAnim(this)
            }
            R.id.layoutCancelAccount -> {
                startActivity(Intent(this, CancelAccountActivity::class.java))
                ChangePageUtils.changeViewInAnim(this)
            }
            R.id.layoutClearCache -> {
                val viewModel = d as SettingViewModel
                val tvClearCache: View = c.tvClearCache
                //处理期间禁止重复点击
                tvClearCache.isClickable = false
                // Clicks stay disabled until the delayed emission finishes or fails. The success
                // toast appears after 300 ms.
                val observable = Observable.create<Boolean> { emitter ->
                    emitter.onNext(true)
                    emitter.onComplete()
                }.delay(300L, TimeUnit.MILLISECONDS)
                    .compose(RxUtils.rxSchedulerIoToMain())
                    .doFinally { tvClearCache.isClickable = true }
                viewModel.addDisposable(
                    observable.subscribe({ showToast(R.string.txt_clear_cache_success) }, viewModel.commonApi.onError)
                )
            }
            R.id.layoutLogout -> {
                val viewModel = d as SettingViewModel
                // Disabled while logout is in flight so it cannot be sent twice. The screen closes
                // only on success, and errors go to commonApi.onError.
                view.isClickable = false
                val observable = viewModel.commonApi.logout()
                    .compose(RxUtils.rxSchedulerIoToMain())
                    .doFinally { view.isClickable = true }
                viewModel.addDisposable(
                    observable.subscribe({ finish() }, viewModel.commonApi.onError)
                )
            }
        }
    }
}
