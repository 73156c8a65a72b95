/*
 * Shows the VIP level screen: a white toolbar with a description button, a paged VIP level
 * carousel and a three-column power grid. a() sets up the views and starts a levels request, which
 * runs a CallbackDispatcher step on the io scheduler before its result reaches RichVipCallback.
 * g() observes levelsLiveData and powerLiveData through LevelVipCallback. The activity listens to
 * its own pager, so each page selection asks d.loadLevelPower for that page's level; onDestroy
 * detaches the listener and releases the pager adapter's cached svga entries.
 */
package live.dimo.iDimo.ui.me

import app.click.LevelVipAdapter
import app.click.LevelVipPagerAdapter
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.callbacks.CallbackDispatcher
import app.callbacks.LevelVipCallback
import com.jess.arms.base.BaseActivity
import app.callback4.DispatchingConsumer
import app.callback4.RichVipCallback
import density.DensityUtils
import app.dialog.VipDescDialog
import handler.ItemClickHandler
import java.util.concurrent.TimeUnit
import app.ui.listener.LazyProvider
import app.ui.listener.LiveDataObserver
import live.dimo.iDimo.R
import live.dimo.iDimo.api.network.RichCharmGiftTaskApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.repairToolbar
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.ActivityLevelVipBinding
import live.dimo.iDimo.ui.me.vm.RichVipViewModel
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import io.reactivex.Observable
import io.reactivex.ObservableSource
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.schedulers.Schedulers
import lambdas.ValueSupplier

class LevelVIPActivity  : BaseActivity<ActivityLevelVipBinding, RichVipViewModel>(), OnPageChangeListener {

    val pagerAdapterLazy = lazy(LazyProvider(this, 11))
    val powerAdapterLazy = lazy(ValueSupplier(19))

    companion object {
        const val defaultValue = 0
    }

    override fun a() {
        val toolbar = c.includeBaseToolbar.toolbar
        repairToolbar(toolbar, this)

        val immersionBar = ImmersionBar.with(this)
        immersionBar.barParams.statusBarColor = 0
        // False keeps the status bar icons light, to match the white title and back icon set
        // below.
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()

        // Height is 1.05 times the screen width, truncated to Int: a width of 1080 gives 1134, and
        // a width of 720 gives 756.
        c.ivLight.layoutParams.height =
            (1.05f * DensityUtils.getScreenWidth(this@LevelVIPActivity)).toInt()

        c.includeBaseToolbar.run {
            commonTitleText.setText("VIP")
            commonTitleText.setTextColor(Color.WHITE)
            icBack.setImageResource(R.drawable.ic_white_back)
            ivMore.setImageResource(R.drawable.ic_vip_desc)
            ivMore.visibility = View.VISIBLE
        }

        c.viewPager.let {
            it.offscreenPageLimit = 4
            it.adapter = pagerAdapter
            it.currentItem = 0
            // Registering this activity as the listener is what drives loadLevel on each page
            // change; onDestroy removes it again.
            it.addOnPageChangeListener(this)

        }
        c.rcyViewLevelPower.run {
            layoutManager = GridLayoutManager(this@LevelVIPActivity, 3)
            adapter = powerAdapterLazy.value as LevelVipAdapter
        }

        (powerAdapterLazy.value as LevelVipAdapter).setOnItemClickListener(ItemClickHandler(this, 28))

        val viewModel = d
        // The just(1) seed is moved onto the io scheduler, so the flatMap step with
        // CallbackDispatcher runs off the main thread before rxSchedulerIoToMain is applied.
        val delayed = Observable.just(1)
            .delay(0L, TimeUnit.SECONDS)
            .observeOn(Schedulers.io())
        val levelsCallback = RichVipCallback(viewModel, 0)
        val levels = delayed.flatMap(CallbackDispatcher(levelsCallback, 25) as io.reactivex.functions.Function<Any, ObservableSource<Any>>)
            .compose(RxUtils.rxSchedulerIoToMain())
        val resultCallback = RichVipCallback(viewModel, 1)
        viewModel.addDisposable(
            levels.subscribe(
                DispatchingConsumer(2, resultCallback),
                (viewModel.apiLazy.value as RichCharmGiftTaskApi).getOnError()
            )
        )

    }

    override fun g() {
        d.levelsLiveData.observe(
            this,
            LiveDataObserver(
                10,
                LevelVipCallback(
                    this,
                    0
                )
            )
        )
        d.powerLiveData.observe(
            this,
            LiveDataObserver(
                10,
                LevelVipCallback(
                    this,
                    1
                )
            )
        )
    }

    val pagerAdapter: LevelVipPagerAdapter
        get() = pagerAdapterLazy.value as LevelVipPagerAdapter

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // no impl
    }

    override fun onPageSelected(position: Int) {
        loadLevel(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // no impl
    }

    fun loadLevel(i: Int) {
        try {
            // A page can be selected before levels holds that many entries; with 3 levels,
            // position 3 returns without loading anything.
            if (i >= pagerAdapter.levels.size) {
                return
            }
            val levelRichItem = pagerAdapter.levels[i]
            // A missing levelSeq falls back to level 1, and any exception here, including one from
            // the conversion, is printed instead of crashing the page change.
            d.loadLevelPower(levelRichItem.levelSeq?.toInt() ?: 1)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // The listener is removed first, so no late page selection calls loadLevel during
        // teardown.
        c.viewPager.removeOnPageChangeListener(this)
        val adapter = pagerAdapter
        try {
            val svgaMap = adapter.svgaByPosition
            if (!svgaMap.isNullOrEmpty()) {
                // Each svga entry is released before the map is cleared and set to null. Errors
                // are only printed, so teardown always reaches super.onDestroy, which runs after
                // the adapter's resources are gone.
                adapter.svgaByPosition?.values?.forEach { it.release() }
            }
            adapter.svgaByPosition?.clear()
            adapter.svgaByPosition = null
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    @OnViewClick(R.id.ic_back, R.id.iv_more)
    fun onViewClick(view: View) = when (view.id) {
        R.id.ic_back -> {
            finish()
        }
        R.id.iv_more -> {
            VipDescDialog(this).show()

        }
        else -> Unit
    }


}
