/*
 * Shows a paged kingdom grade list for the single `pageType` passed in the fragment arguments.
 * `initView` sets up the recycler, decorations, adapter and refresh layout, and fills the shared
 * `request` with the page type and user code. `refreshData` resets paging and the adapter's cached
 * parent and child maps, then calls `loadPage`, which copies the paging values into `request` and
 * calls `viewModel.fetchPage`. Results and status come back through `GradeCallback` instances
 * registered in `observeViewModel`. `firstLoad` ensures only the first visibility starts loading,
 * and if it was already cleared before `initView` ran, `initView` starts the load itself.
 */
package app.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import utils.ActivityUtils
import base.BaseBindingFragment
import app.click.KingdomGradeLevelOneAdapter
import app.click.KingdomGradeLevelTwoAdapter
import decoration.GridSpacingDecoration
import app.decoration.GridSpacingDecoration2
import density.DensityUtils
import app.kingdom.MyKingdomFragment
import app.ui.helper.FragmentLifecycle
import app.ui.listener.LiveDataObserver
import handler.ItemClickHandler
import recycler.support.RefreshListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.common.createPageMap
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.databinding.CommonSmartRecyclerBinding
import live.dimo.iDimo.entity.kingdom.UserKingdomReq
import live.dimo.iDimo.ui.me.vm.MyKingdomViewModel

class KingdomPageFragment : BaseBindingFragment<CommonSmartRecyclerBinding, MyKingdomViewModel>(),
    FragmentLifecycle {

    /**
     * Reset to 0 by `refreshData` and passed to `createPageMap`.
     */
    var pageNo = 0

    /**
     * Cleared by the first visible event and read by `initView`.
     */
    var firstLoad = true
    /**
     * A value of -1 means no `pageType` argument, and `initView` then shows an error toast and
     * stops before any setup.
     */
    var pageType = -1

    val adapter: KingdomGradeLevelOneAdapter by lazy {
        KingdomGradeLevelOneAdapter()
    }

    /**
     * This is built on first access, and `initView` sets `type` again after validating `pageType`.
     */
    val request by lazy {
        UserKingdomReq(type = arguments?.getInt("pageType"))
    }

    override fun onVisibilityChanged(visible: Boolean) {
        try {
            if (firstLoad && visible) {
                firstLoad = false
                // `firstLoad` is already cleared here, so a detached fragment returns without
                // loading, and later visibility events do not retry.
                if (!this.isAdded) {
                    return
                }
                mBinding.refreshLayout.autoRefreshAnimationOnly()
                refreshData(false)
            }
        } catch (e: Exception) {
            // Any exception is printed and swallowed, so the caller never sees it.
            e.printStackTrace()
        }
    }

    override fun onPageHidden() {
    }

    override fun onPauseFragment() {
    }

    override fun observeViewModel() {
        // Data and status are routed to `GradeCallback` types 2 and 1, both tied to this
        // fragment's lifecycle.
        viewModel.dataLiveData.observe(this, LiveDataObserver(14, GradeCallback(this, 2)))
        viewModel.statusLiveData.observe(this, LiveDataObserver(14, GradeCallback(this, 1)))
    }

    override fun initView() {
        mBinding.rlRoot.setBackgroundColor(resources.getColor(R.color.color_140820))
        // The default of -1 separates a missing argument from a real type value.
        this.pageType = arguments?.getInt("pageType", -1) ?: -1
        if (pageType == -1) {
            showToast(R.string.op_error)
            return
        }
        request.type = pageType
        // The user code falls back to 0 when no user info exists.
        request.userCode = UserDataCenter.getAppUserInfo()?.userCode ?: 0
        mBinding.rcyView.apply {
            val spacing = ActivityUtils.dpToPx(context, 10)
            layoutManager = LinearLayoutManager(context)
            (layoutParams as SmartRefreshLayout.LayoutParams).apply {
                topMargin = DensityUtils.dp2px(context, 8f)
                marginStart = DensityUtils.dp2px(context, 16f)
                marginEnd = marginStart
            }
            // Only the right and bottom spacing get 10dp, and they are mapped onto the column and
            // row spacing below.
            val spacingLeft = 0
            val spacingTop = 0
            val spacingRight = spacing
            val spacingBottom = spacing

            val gridSpacingItemDecoration = GridSpacingDecoration(
                layoutManager as LinearLayoutManager, context
            ).apply {
                sideSpacing = spacingLeft
                edgeSpacing = spacingTop
                columnSpacing = spacingRight
                rowSpacing = spacingBottom
            }
            addItemDecoration(GridSpacingDecoration2(gridSpacingItemDecoration))
            adapter = this@KingdomPageFragment.adapter
        }
        adapter.setOnItemClickListener(ItemClickHandler(this, 27))
        this.adapter.listener = GradeCallback(this, 0)
        // Pull-to-refresh is disabled, and the listener with type 9 handles the refresh layout's
        // remaining callbacks.
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(RefreshListener(this, 9))


        if (!this.firstLoad) {
            mBinding.refreshLayout.autoRefreshAnimationOnly()
            refreshData(false)
        }

    }

    /**
     * With `needRequst` set, it also asks the parent `MyKingdomFragment` to request kingdom data
     * using the request of the page currently shown in the pager, which may not be this page.
     */
    fun refreshData(needRequst: Boolean) {
        pageNo = 0
        // Nested child-adapter maps are cleared before the parent adapter's maps, so no stale
        // nested data survives the reset.
        adapter.childAdapterMap.forEach {
            (it.value as KingdomGradeLevelTwoAdapter?)?.parentMap?.clear()
            (it.value as KingdomGradeLevelTwoAdapter?)?.childAdapterMap?.value?.clear()
        }
        adapter.parentMap.clear()
        adapter.childAdapterMap.clear()
        // The map must hold Int values under "pageNo" and "pageSize", because `loadPage` casts
        // both.
        loadPage(createPageMap(pageNo))
        if (needRequst) {
            val fragment = parentFragment
            if (fragment is MyKingdomFragment) {
                try {
                    val page =
                        fragment.fragments[fragment.mBinding.viewPager.currentItem] as KingdomPageFragment
                    val req = page.request
                    // Only type, currency, period and which are carried over, while paging and
                    // `userCode` are not.
                    fragment.viewModel.requestKingdom(
                        UserKingdomReq(
                            type = req.type,
                            currency = req.currency,
                            period = req.period,
                            which = req.which,
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Changing the currency reloads from page 0 without asking the parent to request again.
     */
    fun setCurrency2(it: Int) {
        try {
            this.request.currency = it
            refreshData(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    fun loadPage(map: HashMap<String, *>) {
        request.apply {
            // A missing key or non-Int value makes this cast throw before any fetch happens.
            this.pageNo = map["pageNo"] as Int
            this.pageSize = map["pageSize"] as Int
        }
        viewModel.fetchPage(
            req = request,
            dataType = 0,
        )

    }


}
