/*
 * Settings screen that shows the cache size, opens the about, blacklist and account-cancellation
 * pages, clears caches and logs out. a() measures cacheDir off the main thread and writes the
 * formatted size into displayText.value, which g() observes to fill tvClearCache. Clicks are
 * dispatched by view id. The clear-cache and logout actions each disable their view until their Rx
 * chain ends, and hand their subscription to the view model's addDisposable.
 */
package live.dimo.iDimo.ui.me

import android.content.Intent
import android.text.format.Formatter
import android.view.View
import app.callback4.ActivityResultHandler
import app.dispatch.MultiTaskHandler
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

class SettingActivity : BaseActivity<ActivitySettingBinding, SettingViewModel>() {

    override fun a() {
        val immersionBar: ImmersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.titleBar(c.layoutTitle.root)
        immersionBar.init()

        c.layoutTitle.commonTitle.text = resources.getString(R.string.txt_my_seting)

        //延迟计算缓存大小
        val viewModel = d as SettingViewModel
        // Sums the length of every regular file under cacheDir, including subdirectories; an empty
        // directory sums to 0 and is shown as zero bytes.
        val observable = Observable.create<String> { emitter ->
            val cacheSize = cacheDir.walkTopDown().filter { it.isFile }.sumOf { it.length() }
            emitter.onNext(Formatter.formatFileSize(this, cacheSize))
            emitter.onComplete()
        }.delay(100L, TimeUnit.MILLISECONDS)
            .compose(RxUtils.rxSchedulerIoToMain())
        // displayText.value is the LiveData observed in g(), so setting its value updates
        // tvClearCache on the main thread.
        viewModel.addDisposable(
            observable.subscribe({ viewModel.displayText.value.value = it }, viewModel.api().onError)
        )
    }

    override fun g() {
        (d as SettingViewModel).displayText.value.observe(this) {
            c.tvClearCache.text = it.toString()
        }
    }

    /**
     * Sent as the pageType extra to MyRelationListActivity, together with the appData string
     * BLACK_LIST_PAGE.
     */
    private object PageType {
        const val BLACK_LIST_PAGE = 4
    }

    @OnViewClick(R.id.ic_back, R.id.rl_about_us, R.id.rl_blacklist, R.id.rl_clear_cache, R.id.rl_cancel_account, R.id.rl_sing_out)
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.ic_back -> finish()
            R.id.rl_about_us -> {
                startActivity(Intent(this, AboutMeActivity::class.java))
                ChangePageUtils.changeViewInAnim(this)
            }
            R.id.rl_blacklist -> {
                // This Intent only carries extras; putExtras copies its appData entry into the
                // intent that is actually started.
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
            R.id.rl_cancel_account -> {
                startActivity(Intent(this, CancelAccountActivity::class.java))
                ChangePageUtils.changeViewInAnim(this)
            }
            R.id.rl_clear_cache -> {
                val viewModel = d as SettingViewModel
                val tvClearCache: View = c.tvClearCache
                //处理期间禁止重复点击
                tvClearCache.isClickable = false
                // Clicks stay disabled until the caches are deleted; the success toast follows
                // 300 ms later.
                val observable = Observable.create(MultiTaskHandler(9)).delay(300L, TimeUnit.MILLISECONDS)
                    .compose(RxUtils.rxSchedulerIoToMain())
                    .doFinally { tvClearCache.isClickable = true }
                // On completion the label is set to the formatted size of 0 rather than measured
                // again from cacheDir.
                viewModel.addDisposable(
                    observable.subscribe({
                        showToast(R.string.txt_clear_cache_success)
                        c.tvClearCache.text = Formatter.formatFileSize(this, 0)
                    }, viewModel.api().onError)
                )
            }
            R.id.rl_sing_out -> {
                val viewModel = d as SettingViewModel
                // Disabled while logout is in flight so it cannot be sent twice. On success the user
                // data is cleared and login opens; errors go to api().onError.
                view.isClickable = false
                // The logout result is passed to a new ActivityResultHandler built with code 0.
                val observable = viewModel.api().logout()
                    .compose(RxUtils.rxSchedulerIoToMain())
                    .doFinally { view.isClickable = true }
                viewModel.addDisposable(
                    observable.subscribe({ ActivityResultHandler(this, 0).invoke(it) }, viewModel.api().onError)
                )
            }
        }
    }
}
