/*
 * Hosts three RankListFragment pages in a ViewPager and mirrors the visible page's state into
 * shared header views. Each fragment owns a listReq (period and which) and its loaded rankList and
 * myInfo; the activity edits that request, asks the fragment to reload, and then resyncs the tabs
 * and title. Selecting a page swaps backgrounds, syncs the time tabs, copies the fragment's top
 * entries into the header grid and reapplies the status bar color. transparentStatus is shared
 * state: the toolbar helper callback sets it, and each page switch reapplies it with the new
 * page's color.
 */
package live.dimo.iDimo.ui.homepage

import android.graphics.Color
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import app.home.adapter.RankAdapter
import app.home.adapter.TopRankAdapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jess.arms.base.BaseActivity

import app.ui.helper.ToolbarImmersionHelper

import homepage.RankListFragment
import app.base.TabPagerAdapter
import androidx.core.os.bundleOf

import live.dimo.iDimo.R
import live.dimo.iDimo.common.repairToolbar
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.ActivityRankListBaseBinding
import live.dimo.iDimo.entity.rank.GetListReq
import live.dimo.iDimo.entity.rank.RankItem
import live.dimo.iDimo.ui.base.DescListViewModel
import live.dimo.iDimo.ui.homepage.vm.RankListViewModel

import androidx.viewpager.widget.ViewPager.OnPageChangeListener

import com.gyf.immersionbar.ImmersionBar

import app.image.ImageLoader
import loading.DialogHolder

class RankListBaseActivity : BaseActivity<ActivityRankListBaseBinding, RankListViewModel>(),
    OnPageChangeListener {

    var pageType: Int = DEFAULT_PAGE_TYPE

    private lateinit var immersionBar: ImmersionBar

    var transparentStatus: Boolean = false

    val fragments = ArrayList<Fragment>()

    val topRankAdapter: TopRankAdapter by lazy {
        TopRankAdapter(null)
    }

    /**
     * -1 when no roomCode extra is given; any value above 0 switches page 0 to host colors and the
     * help text key to RoomRanking.
     */
    var roomCode: Int = -1


    /**
     * Wraps the included row so RankAdapter's item binding can fill it outside a RecyclerView.
     */
    private val myRankHolder: BaseViewHolder by lazy {
        BaseViewHolder(c.includeItemSel.root)
    }


    val myRankAdapter: RankAdapter by lazy {
        RankAdapter(null)
    }

    private val enabled: Boolean = true

    override fun a() {
        repairToolbar(c.toolbar, this)

        pageType = intent?.getIntExtra("pageType", DEFAULT_PAGE_TYPE)  ?: DEFAULT_PAGE_TYPE

        roomCode = intent?.extras?.getInt("roomCode", -1) ?: -1


        // immersionBar is lateinit and setTransparentStatusBar reads it, so it must be set before
        // the listeners, onPageSelected and the posted call below can run.
        immersionBar = ImmersionBar.with(this).also { bar ->
            bar.barParams.statusBarColor = 0
            bar.statusBarDarkFont(true)
            bar.init()
        }

        // Posted so it runs after the rest of this setup.
        c.clHead.post { setTransparentStatusBar(transparentStatus) }


        c.tvCurrent.setCompoundDrawablesValue(androidx.core.content.res.ResourcesCompat.getDrawable(resources,
            R.drawable.svg_down, null), null, null, null, false)

        // Three columns to start; refreshCurrentList swaps in a new manager sized to the current
        // page's data.
        c.rcyViewTop.layoutManager = GridLayoutManager(c.rcyViewTop.context, 3)
        c.rcyViewTop.adapter = getAdapter()

        ToolbarImmersionHelper(immersionBar, c.appBar, c.toolbar).onStateChange = { transparentStatus ->
            setTransparentStatusBar(transparentStatus)
        }


        // Switches the period of the visible ranking and reloads it.
        c.rgTime.setOnCheckedChangeListener { _, checkedId ->
            val fragment = fragments.getOrNull(c.viewPager.currentItem)
            if (fragment is RankListFragment) {
                fragment.listReq.period = when (checkedId) {
                    R.id.tvDay -> 1
                    R.id.tvWeek -> 2
                    else -> 3
                }
                fragment.requestRankList()
                updateTimeTabs(fragment.listReq)
            }
        }
        // One RankListFragment per page type: charm (0), wealth (1) and games (2), opened on pageType.
        (0..2).mapTo(fragments) { RankListFragment().apply { arguments = bundleOf("pageType" to it, "roomCode" to roomCode) } }
        // The fragments list must be filled before the adapter is built, since the adapter is
        // given it here.
        c.viewPager.adapter = TabPagerAdapter(supportFragmentManager, fragments, resources.getStringArray(R.array.rank_list_tabs))
        // A limit equal to the page count keeps every fragment alive, so each keeps its listReq
        // and rankList while off screen and refreshCurrentList can read them on return.
        c.viewPager.offscreenPageLimit = fragments.size
        c.viewPager.addOnPageChangeListener(this)
        // The listener is added first so that changing the item fires onPageSelected.
        c.viewPager.currentItem = pageType
        c.tabLayout.setViewPager(c.viewPager)
        // ViewPager fires onPageSelected only when the item changes, so for pageType 0 nothing
        // fires above; this direct call styles the first page either way.
        onPageSelected(pageType)

        lifecycle.addObserver(descViewModel)


    }

    override fun g() {
        descViewModel.descListLiveData.observe( this) {

        }

    }

    private val descViewModel: DescListViewModel by lazy {
        DescListViewModel()
    }


    fun setTransparentStatusBar(transparentStatus: Boolean) {
        this.transparentStatus = transparentStatus
        // Picks the color for the visible page: page 0 uses host_ranking_top when roomCode is
        // above 0 and admin_ranking_top otherwise, page 1 host_ranking_top, page 2 top_proxy, and
        // any other index admin_ranking_top.
        val text = when (c.viewPager.currentItem) {
            0 -> {
                if( roomCode > 0){
                    R.color.host_ranking_top
                }else{
                    R.color.admin_ranking_top
                }

            }
            1 -> R.color.host_ranking_top

            2 -> R.color.top_proxy
            else -> R.color.admin_ranking_top
        }
        // The flag is stored before this branch so later page switches reuse it; when transparent,
        // both the status bar (color 0) and the toolbar show through, otherwise both take the page
        // color.
        if (transparentStatus) {
            immersionBar.barParams.statusBarColor = 0
            immersionBar.init()
        } else {
            val color = androidx.core.content.ContextCompat.getColor( this, text)
            immersionBar.barParams.statusBarColor = color
            immersionBar.init()
        }
        c.toolbar.setBackgroundColor(if (transparentStatus) Color.TRANSPARENT else resources.getColor(text))
    }

    fun getAdapter(): TopRankAdapter {
        return topRankAdapter
    }


    override fun onDestroy() {
        lifecycle.removeObserver(descViewModel)
        c.viewPager.removeOnPageChangeListener(this)
        super.onDestroy()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        val topBgDrawable: Int
        val bgColorRes: Int
        // Page 0 with roomCode 5 gets the host blue backgrounds; with roomCode -1 it gets the
        // guild yellow-green ones, which are also the fallback for unknown positions.
        when (position) {
            0 -> {
                if( roomCode > 0){
                    bgColorRes = R.drawable.top_host_blue_bg
                    topBgDrawable = R.drawable.top_host_blue
                }else{
                    bgColorRes = R.drawable.top_guild_yellow_green_bg
                    topBgDrawable = R.drawable.top_guild
                }

            }
            1 -> {
                bgColorRes = R.drawable.top_host_blue_bg
                topBgDrawable = R.drawable.top_host_blue
            }
            2 -> {
                bgColorRes = R.drawable.top_admin_green_bg
                topBgDrawable = R.drawable.top_admin_green
            }
            else -> {
                bgColorRes = R.drawable.top_guild_yellow_green_bg
                topBgDrawable = R.drawable.top_guild
            }
        }
        c.clHead.setBackgroundResource(bgColorRes)
        c.rlRoot.setBackgroundResource(bgColorRes)
        ImageLoader.loadImageRes(c.svTopListBg, topBgDrawable)
        // Finds the fragment at the current item and syncs the period tabs and title from its
        // request.
        fragments.forEachIndexed { index, fragment ->
            if(index == c.viewPager.currentItem && fragment is RankListFragment){
                updateTimeTabs(fragment.listReq)
                return@forEachIndexed
            }
        }
        // Refreshes the header grid before reapplying the bar, so the new page's color takes the
        // stored transparency.
        refreshCurrentList()
        setTransparentStatusBar(transparentStatus)
    }

    override fun onPageScrollStateChanged(state: Int) {}

    private fun updateTimeTabs(req: GetListReq) {
        val textResId: Int
        // Checks the radio for the period and picks the title: which 1 chooses the contribution
        // text, any other which the popularity text. For period 2 and which 2: tvWeek is checked
        // and week_popularity shown. A period outside 1 to 3 checks no radio and shows
        // contribution.
        when (req.period) {
            1 -> {
                c.tvDay.isChecked = true
                textResId = if (req.which == 1) R.string.contribution else R.string.popularity
            }
            2 -> {
                c.tvWeek.isChecked = true
                textResId = if (req.which == 1) R.string.week_contribution else R.string.week_popularity
            }
            3 -> {
                c.tvYear.isChecked = true
                textResId = if (req.which == 1) R.string.month_contribution else R.string.month_popularity
            }
            else -> {
                textResId = R.string.contribution
            }
        }
        c.tvCurrent.setText(textResId)
    }

    @OnViewClick(R.id.icBack, R.id.img_topRanking__more_beansRanking, R.id.check_box)
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.icBack -> {
                finish()
            }
            R.id.check_box -> {
                // Repeat taps that DialogHolder reports as fast clicks are dropped.
                if (DialogHolder.isFastClick()) {
                    return
                }
                if (fragments.isEmpty()) {
                    return
                }
                val fragment = fragments[c.viewPager.currentItem]
                if (fragment is RankListFragment) {
                    // Flips which between 1 and 2 (1 becomes 2, 2 becomes 1; any other value
                    // becomes 1), then reloads the list and updates the title.
                    fragment.listReq.which = if (fragment.listReq.which == 1) 2 else 1
                    fragment.requestRankList()
                    updateTimeTabs(fragment.listReq)
                }
            }
            R.id.img_topRanking__more_beansRanking -> {


                // Room rankings and global rankings load different description keys.
                descViewModel.loadDescriptions(view , if(roomCode > 0) "RoomRanking" else "Ranking")

            }
        }
    }

    fun showMyRank(top: RankItem?) {
        // With no own entry the row's rank and count are blanked; otherwise the item is marked
        // with setMyInfo before being bound.
        if (top == null) {
            c.includeItemSel.tvRank.text = ""
            c.includeItemSel.tvCount.text = ""
        } else {
            top.setMyInfo()
            myRankAdapter.bindRankItem(myRankHolder, top)
        }
    }

    fun refreshCurrentList() {
        for ((index, fragment) in fragments.withIndex()) {
            if (index == c.viewPager.currentItem && fragment is RankListFragment) {
                // Returns early when the grid already holds a list equal to the fragment's,
                // avoiding a clear and rebuild.
                if (getAdapter().data == fragment.rankList) {
                    return
                }
                getAdapter().data.clear()
                getAdapter().notifyDataSetChanged()

                // One entry gets a single full-width column; zero, two or more get three columns,
                // so three entries fill one row.
                c.rcyViewTop.layoutManager = GridLayoutManager(c.rcyViewTop.context, if (fragment.rankList.size == 1) 1 else 3)
                getAdapter().addData(fragment.rankList)
                // The own-rank row follows the same fragment as the grid.
                showMyRank(fragment.myInfo)
                break
            }
        }
    }

    companion object {
        const val DEFAULT_PAGE_TYPE = 0
    }
}
