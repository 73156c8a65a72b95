/*
 * Shows the charm level screen: a LevelPagerAdapter pager with a custom page transformer, a logo
 * from the start settings, and a myCharm request started in a(). The response passes through a
 * ForwardingConsumer into an ApiErrorCallback built on d with index 28, while d.charmLevelData is
 * observed with an ApiErrorCallback on this activity with index 15, so the page content follows
 * that LiveData.
 */
package live.dimo.iDimo.ui.me

import app.callbacks.PermissionUtils
import app.click.LevelPagerAdapter
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseActivity
import callbacks.ApiErrorCallback
import lambdas.ForwardingConsumer
import app.ui.helper.ToolbarImmersionHelper
import app.image.ImageLoader
import app.ui.listener.CommandRunnable
import app.ui.listener.LiveDataObserver
import live.dimo.iDimo.R
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.repairToolbar
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.ActivityLevelCharmBinding
import live.dimo.iDimo.ui.me.vm.CharmLevelViewModel
import density.DensityUtils

class LevelCharmActivity : BaseActivity<ActivityLevelCharmBinding, CharmLevelViewModel>() {

    private val adapter by lazy { LevelPagerAdapter(this) }

    override fun a() {
        repairToolbar(c.includeBaseToolbar.toolbar, this)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.run {
            transparentStatusBar().statusBarDarkFont(true).init()
        }
        c.clHead.post(CommandRunnable(this, 15))
        c.includeBaseToolbar.commonTitleText.text = resources.getString(R.string.CharmLevel)
        ToolbarImmersionHelper(immersionBar, c.appBar, c.includeBaseToolbar.toolbar)

        c.viewPager.run {
            // Keeps up to four pages on each side of the current one attached; the 10dp margin is
            // converted to pixels for the screen density.
            offscreenPageLimit = 4
            setPageMargin(DensityUtils.dpToPx(this@LevelCharmActivity, 10f))
            adapter = this@LevelCharmActivity.adapter
            // true reverses the drawing order, so later pages are drawn first while
            // PermissionUtils transforms them.
            setPageTransformer(true, PermissionUtils())
            currentItem = 0
        }

        // A null setting or an empty chrmRlImg falls back to the configured charm level image.
        val url = LitePalUtil.getStartSetting()?.chrmRlImg
        ImageLoader.load(c.svLogo,
                if (url.isNullOrEmpty()) ImageUrlConfig.getCharmLevelConfig() else url)

        d.e(
                d.api.myCharm()
                        .compose(RxUtils.rxSchedulerIoToMain())
                        .subscribe(ForwardingConsumer(ApiErrorCallback(d, 28), 20), d.api.onError)
        )
    }

    override fun g() {
        d.charmLevelData.observe(this, LiveDataObserver(0, ApiErrorCallback(this, 15)))
    }


    @OnViewClick(
            R.id.ic_back
    )
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.ic_back -> {
                finish()
            }
        }
    }

}
