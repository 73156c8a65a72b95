/*
 * Lists bill records with pull-to-refresh and paging, for the page type taken from the intent (1
 * when absent). Setup builds the adapter for that type, puts the filter bar between the title and
 * the list, requests the categories and starts a refresh. Every page request goes through
 * loadRecords with the shared recordReq, whose pageNo is set just before the call. Results return
 * through the observed LiveData to DiamondRecordAction kinds 0, 1, 2 and 4, and the filter bar's
 * search uses kind 3.
 */
package live.dimo.iDimo.ui.me

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.DiamondRecordAction
import app.click.UserDiamondAdapter
import app.record.ButtonBarHolder
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseActivity
import live.dimo.iDimo.R
import live.dimo.iDimo.app.utils.ChangePageUtils
import live.dimo.iDimo.databinding.CommonSmartRecyclerBinding
import live.dimo.iDimo.entity.my.RecordReq
import live.dimo.iDimo.ui.me.vm.DiamondRecordViewModel

/**
 * Bill records, by "pageType": 1 the wallet (diamonds), 2 the kingdom earnings, 5 the coins. A filter bar above the
 * list picks the category, the time range and (coins) a user.
 */
class DiamondRecordActivity : BaseActivity<CommonSmartRecyclerBinding, DiamondRecordViewModel>() {

    companion object {
        @JvmStatic
        fun startToList(activity: Activity, pageType: Int) {
            activity.startActivity(Intent(activity, DiamondRecordActivity::class.java).putExtra("pageType", pageType))
            ChangePageUtils.changeViewInAnim(activity)
        }
    }

    var pageType = 1
    var pageNo = 0
    val recordReq = RecordReq()
    lateinit var mAdapter: UserDiamondAdapter
    /** The filter bar; it also shows the total of the filter. */
    val vipBannerHelper by lazy { ButtonBarHolder(this, pageType) }

    override fun a() {
        // This must run before the lazy filter bar is first used, because ButtonBarHolder is built
        // with pageType; using the bar earlier would build it with the default 1.
        pageType = intent.getIntExtra("pageType", 1)
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(c.layoutTitle.root).init()
        c.layoutTitle.root.visibility = View.VISIBLE
        c.layoutTitle.commonTitle.text = resources.getString(R.string.bill_details)
        c.layoutTitle.icBack.setOnClickListener { finish() }

        mAdapter = UserDiamondAdapter(pageType)
        c.rcyView.layoutManager = LinearLayoutManager(this)
        c.rcyView.adapter = mAdapter

        // the filter bar sits between the title and the list
        val bar = vipBannerHelper
        val barRoot = bar.viewBinding().root
        // RelativeLayout rules point at view ids, so the bar needs an id before the refresh layout
        // can be placed below it.
        if (barRoot.id == View.NO_ID) barRoot.id = View.generateViewId()
        c.rlRoot.addView(barRoot, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT).also {
            it.addRule(RelativeLayout.BELOW, c.layoutTitle.root.id)
        })
        (c.refreshLayout.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.BELOW, barRoot.id)
        bar.onSearch = { DiamondRecordAction(this, 3).invoke(it) }
        bar.binding.tvDiamond.visibility = if (pageType == 5) View.VISIBLE else View.GONE

        c.refreshLayout.setOnRefreshListener {
            // A refresh sends pageNo 0, which passes loadRecords' at-most-1 check, so on the coin
            // page the filter total is reloaded as well.
            pageNo = 0
            recordReq.pageNo = 0
            d.loadRecords(recordReq, pageType)
        }
        c.refreshLayout.setOnLoadMoreListener {
            // Load more asks for the page after pageNo; with pageNo 0 it requests page 1.
            recordReq.pageNo = pageNo + 1
            d.loadRecords(recordReq, pageType)
        }
        d.loadCategories(pageType)
        // autoRefresh fires the refresh listener above, so the first page loads through the same
        // path as a pull.
        c.refreshLayout.autoRefresh()
    }

    override fun g() {
        d.recordListData.value.observe(this) { DiamondRecordAction(this, 0).invoke(it) }
        d.finishEvent.observe(this) { DiamondRecordAction(this, 1).invoke(it) }
        d.recordData.observe(this) { DiamondRecordAction(this, 2).invoke(it) }
        d.recordDetailData.value.observe(this) { DiamondRecordAction(this, 4).invoke(it) }
    }
}
