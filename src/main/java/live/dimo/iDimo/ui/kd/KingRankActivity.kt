/*
 * Runs the kingdom ranking screen: a pager of ranking fragments, a grid showing the top entries of
 * the visible page, and a pinned row with the user's own rank. startToList opens the screen with
 * pageType 0 and plays the page-change animation, and setup reads that value back into
 * currentPage. When a page is selected, refreshRankList reads that page's RankListFragment (its
 * rankList and myInfo), so fragments must be filled in pager order. Help descriptions come from
 * DescListViewModel, which is attached to this lifecycle at setup and detached in onDestroy.
 */
package live.dimo.iDimo.ui.kd

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import app.home.adapter.RankAdapter
import app.home.adapter.TopRankAdapter
import app.kingdom.InviteUiTask
import app.kingdom.KingRankCallback
import app.ui.helper.ToolbarImmersionHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import homepage.RankListFragment
import live.dimo.iDimo.R
import live.dimo.iDimo.app.utils.ChangePageUtils
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.ActivityRankListKingBinding
import live.dimo.iDimo.entity.common.DescriptionVO
import live.dimo.iDimo.entity.rank.RankItem
import live.dimo.iDimo.ui.base.DescListViewModel
import live.dimo.iDimo.ui.kd.vm.KingRankListViewModel
import com.jess.arms.base.BaseActivity

/**
 * The kingdom ranking: a pager of kingdom RankListFragments (category 1: income of the month and
 * of all time), the top three of the visible page above it and the user's own row below.
 * InviteUiTask kind 1 lays out the pager once the head is attached.
 */
class KingRankActivity : BaseActivity<ActivityRankListKingBinding, KingRankListViewModel>(),
    ViewPager.OnPageChangeListener {

    companion object {
        const val DEFAULT_PAGE_TYPE = 0

        @JvmStatic
        fun startToList(activity: Activity) {
            val intent = Intent(activity, KingRankActivity::class.java)
            intent.putExtra("pageType", DEFAULT_PAGE_TYPE)
            activity.startActivity(intent)
            ChangePageUtils.changeViewInAnim(activity)
        }
    }

    val fragments = ArrayList<Fragment>()

    var currentPage = DEFAULT_PAGE_TYPE

    /** Whether the floating ball is shown over the list; off unless a caller turns it on. */
    var showBall = false

    /** The top three of the visible page. */
    val adapter by lazy { TopRankAdapter(1) }

    private val myRankHolder by lazy { BaseViewHolder(c.includeItemSel.root) }

    val myRankAdapter = lazy { RankAdapter(1) }

    private val descViewModel by lazy { DescListViewModel() }

    override fun a() {
        // A missing intent or extra falls back to page 0.
        currentPage = intent?.getIntExtra("pageType", DEFAULT_PAGE_TYPE) ?: DEFAULT_PAGE_TYPE
        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar().statusBarDarkFont(false).init()
        ToolbarImmersionHelper(immersionBar, c.appBar, c.toolbar).onScrollChanged =
            { state -> KingRankCallback(this, 1).invoke(state) }
        // Three columns put the top three in one row; refreshRankList switches to one column when
        // a page has a single entry.
        c.rcyViewTop.layoutManager = GridLayoutManager(this, 3)
        c.rcyViewTop.adapter = adapter
        // Posting to the head view runs the task on a later main-thread turn, after setup has
        // returned, not inline.
        c.clHead.post(InviteUiTask(this, 1))
        lifecycle.addObserver(descViewModel)
    }

    override fun g() {
        descViewModel.descListLiveData.observe(this) {
            @Suppress("UNCHECKED_CAST")
            KingRankCallback(this, 0).invoke(it as? List<DescriptionVO>)
        }
    }

    override fun onDestroy() {
        lifecycle.removeObserver(descViewModel)
        c.viewPager.removeOnPageChangeListener(this)
        super.onDestroy()
    }

    fun setTitleVisible(visible: Boolean) {
        c.titleHead.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun showMyRank(top: RankItem?) {
        // With no own rank, both texts are cleared so the previous page's values do not stay
        // visible.
        if (top == null) {
            c.includeItemSel.tvRank.text = ""
            c.includeItemSel.tvCount.text = ""
        } else {
            // The pinned row reuses RankAdapter's binding through a holder that wraps the included
            // layout rather than a recycled list item.
            top.setMyInfo()
            myRankAdapter.value.bindRankItem(myRankHolder, top)
        }
    }

    /** Shows the top three and the own row of the visible page, once its list has loaded. */
    fun refreshRankList() {
        // If the current page is not yet created, or is not a RankListFragment, the header is left
        // as it is.
        val fragment = fragments.getOrNull(c.viewPager.currentItem) as? RankListFragment ?: return
        // When the adapter's list already equals the page's list (by equals), the header is not
        // rebuilt.
        if (adapter.data == fragment.rankList) return
        // For example, a page with one entry gets a single full-width column, while two or three
        // entries keep three columns.
        c.rcyViewTop.layoutManager = GridLayoutManager(this, if (fragment.rankList.size == 1) 1 else 3)
        // A copy is handed over, so the header list stays separate from the fragment's own list.
        adapter.setList(ArrayList(fragment.rankList))
        showMyRank(fragment.myInfo)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // refreshRankList does not use currentPage; it reads viewPager.currentItem.
        currentPage = position
        refreshRankList()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    @OnViewClick(R.id.ic_back, R.id.ivQuestion)
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.ic_back -> finish()
            // The descriptions under the "KingdomRank" key arrive later through the
            // descListLiveData observer, which passes them on to KingRankCallback kind 0.
            R.id.ivQuestion -> descViewModel.loadDescriptions(view, "KingdomRank")
        }
    }
}
