/*
 * Builds the rich-level screen: a transparent status bar with dark icons, a paged level carousel,
 * a three-column power grid and a vertical task list. a() wires the views and adapters, calls
 * d.loadLevel and subscribes to the benefits and richTask requests through RichLevelCallback. g()
 * observes levelLiveData, benefitsLiveData and taskLiveData and routes each one to its own
 * RichActivityCallback. The three adapters are created lazily and reached through casting
 * accessors.
 */
package live.dimo.iDimo.ui.me

import app.click.LevelPagerAdapter
import app.click.PowerAdapter
import app.click.TaskAdapter
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.PermissionUtils
import app.callbacks.RichActivityCallback
import app.callbacks.RichItemClickListener
import com.jess.arms.base.BaseActivity
import app.callback4.DelegatingConsumer
import app.callback4.RichLevelCallback
import decoration.GridSpacingDecoration
import app.decoration.GridSpacingDecoration2
import density.DensityUtils
import utils.ActivityUtils
import app.ui.helper.ToolbarImmersionHelper
import app.ui.listener.CommandRunnable
import app.ui.listener.LazyProvider
import app.ui.listener.LiveDataObserver
import live.dimo.iDimo.R
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.repairToolbar
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.ActivityLevelRichBinding
import live.dimo.iDimo.ui.me.vm.RichLevelViewModel
import com.gyf.immersionbar.ImmersionBar
import lambdas.ValueSupplier

class LevelRichActivity : BaseActivity<ActivityLevelRichBinding, RichLevelViewModel>() {

    /**
     * Kotlin's lazy builds each adapter on the first read of its accessor below, in synchronized
     * mode, so the pager adapter is created when a() first assigns it to the view pager.
     */
    val pagerAdapterLazy = lazy(LazyProvider(this, 10))
    val powerAdapterLazy = lazy(ValueSupplier(17))
    val taskAdapterLazy = lazy(ValueSupplier(18))

    companion object {
        const val defaultValue = 0
    }

    override fun a() {
        val toolbar = c.includeBaseToolbar.toolbar
        repairToolbar(toolbar, this)

        val immersionBar = ImmersionBar.with(this)
        // A colour of 0 is fully transparent, so content shows under the status bar; dark font
        // keeps the icons readable on a light header.
        immersionBar.barParams.statusBarColor = 0
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()

        c.clHead.post(CommandRunnable(this, 17))

        c.includeBaseToolbar.commonTitleText.setText(resources.getString(R.string.level))
        ToolbarImmersionHelper(immersionBar, c.appBar, toolbar)


        c.viewPager.run {
            // Keeps up to four pages on each side of the current one alive, so swiping between
            // nearby levels does not rebuild them; pageMargin puts a 10 dp gap, converted to
            // pixels, between pages.
            offscreenPageLimit = 4
            pageMargin = DensityUtils.dp2px(this@LevelRichActivity, 10f)
            adapter = pagerAdapter
            // Passing true makes the pager draw pages from last to first while the transformer is
            // applied.
            setPageTransformer(true, PermissionUtils())
            currentItem = 0
        }
        pagerAdapter.onPageItemListener = RichActivityCallback(this, 0)

        val rcyViewLevelPower = c.rcyViewLevelPower

        // Three columns, with 10 dp only between columns and between rows; side and edge spacing
        // of zero keep the outer items flush with the list edges.
        val layoutManager = GridLayoutManager(rcyViewLevelPower.context, 3)
        rcyViewLevelPower.run {

            this.layoutManager = layoutManager
            adapter = powerAdapter
            val spacing = ActivityUtils.dpToPx(context, 10)
            val gridSpacing = GridSpacingDecoration(layoutManager, context)
            gridSpacing.sideSpacing = 0
            gridSpacing.edgeSpacing = 0
            gridSpacing.columnSpacing = spacing
            gridSpacing.rowSpacing = spacing
            addItemDecoration(GridSpacingDecoration2(gridSpacing))
        }
        powerAdapter.setOnItemClickListener(RichItemClickListener(this))

        val rcyViewLevelTask = c.rcyViewLevelTask

        rcyViewLevelTask.run {
            this.layoutManager = LinearLayoutManager(this@LevelRichActivity)
            taskAdapter.onTaskClickListener = RichItemClickListener(this@LevelRichActivity)
            adapter = taskAdapter
        }
        // Loading starts with level 0, and the benefits and richTask requests then run
        // independently; each subscription is passed to addDisposable and uses the api's shared
        // error handler.
        d.loadLevel(0L)
        val benefits = d.api().benefits().compose(RxUtils.rxSchedulerIoToMain())
        val benefitsCallback = RichLevelCallback(d, 0)
        d.addDisposable(
            benefits.subscribe(
                DelegatingConsumer(28, benefitsCallback),
                d.api().getOnError()
            )
        )
        val richTask = d.api().richTask().compose(RxUtils.rxSchedulerIoToMain())
        val taskCallback = RichLevelCallback(d, 1)
        d.addDisposable(
            richTask.subscribe(
                DelegatingConsumer(29, taskCallback),
                d.api().getOnError()
            )
        )
    }

    override fun g() {
        val levelRichActivity = d.levelLiveData
        val richActivity = RichActivityCallback(this, 1)
        // With this activity as lifecycle owner, updates arrive only while it is at least started,
        // and the observers are removed on destroy.
        levelRichActivity.observe(
            this,
            LiveDataObserver(9, richActivity)
        )
        val richActivity2 = d.benefitsLiveData
        val richActivityCallback = RichActivityCallback(this, 2)
        richActivity2.observe(
            this,
            LiveDataObserver(9, richActivityCallback)
        )
        val richActivity3 = d.taskLiveData
        val richActivityCallback2 = RichActivityCallback(this, 3)
        richActivity3.observe(
            this,
            LiveDataObserver(9, richActivityCallback2)
        )
    }

    /**
     * Casts the lazy value, so a provider that yields another type throws ClassCastException on
     * the first read instead of returning null.
     */
    val powerAdapter: PowerAdapter
        get() = powerAdapterLazy.value as PowerAdapter

    val taskAdapter: TaskAdapter
        get() = taskAdapterLazy.value as TaskAdapter

    val pagerAdapter: LevelPagerAdapter
        get() = pagerAdapterLazy.value as LevelPagerAdapter


    @OnViewClick(R.id.ic_back)
    fun onViewClick(view: View) {
        // Only the back icon is handled; any other id falls through the when and does nothing.
        when (view.id) {
            R.id.ic_back -> {
                finish()
            }
        }
    }

}
