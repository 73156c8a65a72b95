/*
 * Shows the gift task screen: a level ViewPager on top, then a two-column grid of gift prizes and
 * a four-column grid of upgrade prizes. a() sets up the views, shows a loading dialog and starts
 * the myGift request, whose result goes through a DelegatingConsumer into an ApiErrorCallback
 * built on d with index 29, while d.giftTaskData is observed with an ApiErrorCallback on this
 * activity with index 16. This activity is also the pager's page-change listener, so each selected
 * page replaces the upgrade grid's content with that page's prize list.
 */
package live.dimo.iDimo.ui.me

import android.app.Activity
import android.content.Intent
import live.dimo.iDimo.app.utils.ChangePageUtils
import app.callbacks.PermissionUtils
import app.click.GiftPrizeListAdapter
import app.click.GiftPrizeSimpleAdapter
import app.click.LevelPagerAdapter
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseActivity
import app.callback4.DelegatingConsumer
import decoration.GridSpacingDecoration
import callbacks.ApiErrorCallback
import app.ui.helper.ToolbarImmersionHelper
import app.ui.listener.CommandRunnable
import app.ui.listener.LiveDataObserver
import live.dimo.iDimo.R
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.repairToolbar
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.ActivityLevelGiftTaskBinding
import live.dimo.iDimo.entity.rich.LevelRichItem
import live.dimo.iDimo.ui.me.vm.GiftTaskViewModel
import loading.DialogHolder
import app.dispatch.MultiTaskHandler
import density.DensityUtils
import utils.ActivityUtils
import utils.addGridDecoration

class LevelGiftTaskActivity : BaseActivity<ActivityLevelGiftTaskBinding, GiftTaskViewModel>(), ViewPager.OnPageChangeListener {

    companion object {
        @JvmStatic
        fun open(activity: Activity) {
            activity.startActivity(Intent(activity, LevelGiftTaskActivity::class.java))
            ChangePageUtils.changeViewInAnim(activity)
        }
    }

    private val adapter by lazy { LevelPagerAdapter(this) }

    /**
     * Built lazily with the item layout and a null initial list.
     */
    private val giftAdapter by lazy { GiftPrizeListAdapter(R.layout.item_gift_prize_get, null) }
    private val upgradeAdapter by lazy { GiftPrizeSimpleAdapter() }

    override fun a() {
        repairToolbar(c.includeBaseToolbar.toolbar, this)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.run {
            transparentStatusBar().statusBarDarkFont(true).init()
        }

        c.clHead.post(CommandRunnable(this, 16))

        c.includeBaseToolbar.run {
            commonTitleText.text = resources.getString(R.string.GiftTask)
            ivMore.visibility = View.VISIBLE
            ivMore.setImageResource(R.drawable.ic_question)
        }

        ToolbarImmersionHelper(immersionBar, c.appBar, c.includeBaseToolbar.toolbar)

        c.viewPager.run {
            offscreenPageLimit = 4
            setPageMargin(DensityUtils.dpToPx(this@LevelGiftTaskActivity, 10f))
            adapter = this@LevelGiftTaskActivity.adapter
            setPageTransformer(true, PermissionUtils())
            currentItem = 0
            // Added after currentItem is set, so that assignment does not reach this listener; the
            // upgrade grid is filled only by later page selections.
            addOnPageChangeListener(this@LevelGiftTaskActivity)
        }

        c.rcyViewGet.run {
            layoutManager = GridLayoutManager(context, 2)
            adapter = giftAdapter
        }

        c.rcyViewUpgrade.run {
            val manager = GridLayoutManager(context, 4)
            layoutManager = manager
            upgradeAdapter.selectedPosition = -1
            adapter = upgradeAdapter
            val space = ActivityUtils.dpToPx(context, 10)
            val decoration = GridSpacingDecoration(manager, context)
            decoration.sideSpacing = 0
            decoration.edgeSpacing = 0
            // Gives 10dp between columns and between rows, with no spacing at the sides or the
            // outer edges.
            decoration.columnSpacing = space
            decoration.rowSpacing = space
            addGridDecoration(decoration, this)
        }

        // The loading dialog is shown before the request; doFinally runs MultiTaskHandler(5)
        // whether the request succeeds or fails.
        DialogHolder.showLoading()
        val api = d.api
        d.e(
                api.myGift()
                        .compose(RxUtils.rxSchedulerIoToMain())
                        .doFinally(MultiTaskHandler(5))
                        .subscribe(DelegatingConsumer(4, ApiErrorCallback(d, 29)), api.onError)
        )
    }

    override fun g() {
        d.giftTaskData.observe(this, LiveDataObserver(0, ApiErrorCallback(this, 16)))
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Copies the selected page's prizeList into the upgrade adapter; a null prizeList leaves the
     * grid empty. A wrong item type or an out-of-range position is caught and printed instead of
     * crashing.
     */
    override fun onPageSelected(position: Int) {
        try {
            upgradeAdapter.items.clear()
            (adapter.items[position] as LevelRichItem).prizeList?.let {
                upgradeAdapter.items.addAll(it)
            }
            upgradeAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }


    @OnViewClick(
            R.id.ic_back,
            R.id.iv_more
    )
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.ic_back -> finish()
            R.id.iv_more -> ActivityUtils.startPage(this, "system03")
        }
    }

}
