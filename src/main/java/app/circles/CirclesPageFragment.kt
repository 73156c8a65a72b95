/*
 * Shows one paged feed of circle posts; the kind of feed comes from the pageType argument.
 * initView wires the list adapter, the click listeners and the refresh layout. For pageType 1 with
 * known regional countries, it also places a horizontal country selector in the title area.
 * Loading the next page asks the view model for posts by pageType and the selected country code.
 * observeData feeds loaded pages, empty results and failures back into the adapter and refresh
 * layout. Bus events for comments, deletions and likes patch rows in place without reloading.
 */
package app.circles

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseBindingFragment
import app.circles.adapter.CircleListAdapter
import decoration.GridSpacingDecoration
import app.decoration.GridSpacingDecoration2
import app.dispatch2.DispatchListener
import app.home.adapter.CountryAdapter
import app.refresh.RefreshLoadMoreListener
import app.ui.helper.FragmentLifecycle
import app.ui.listener.liveDataObserver
import display.dpToPx
import live.dimo.iDimo.R
import live.dimo.iDimo.common.GlobalParameter
import live.dimo.iDimo.common.event.CommentEvent
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.databinding.CommonSmartRecyclerBinding
import live.dimo.iDimo.databinding.ItemHomeRecommendRegionalBinding
import live.dimo.iDimo.entity.circles.UserSharingListInfoResp
import live.dimo.iDimo.ui.circles.vm.MainCirclesPageViewModel
import org.simple.eventbus.Subscriber

class CirclesPageFragment : BaseBindingFragment<CommonSmartRecyclerBinding, MainCirclesPageViewModel>(),
    FragmentLifecycle {

    /**
     * Assigned in initView only after a valid pageType has been read.
     */
    lateinit var mAdapter: CircleListAdapter

    /**
     * -1 means no pageType argument was given, and initView stops after a toast in that case.
     */
    var pageType = -1
    var tabPosition = 0
    /**
     * This country code is passed to loadMore. It stays null outside the regional page. On that
     * page it starts as the first regional country's code, or an empty string if that code is
     * null.
     */
    var regionalCountryCode: String? = null

    override fun initView() {
        binding.rlRoot.setBackgroundColor(resources.getColor(R.color.commonBackgroundPrimary))
        pageType = arguments?.getInt("pageType", -1) ?: -1
        if (pageType == -1) {
            showToast(R.string.unknown_error)
            return
        }
        binding.rcyView.layoutManager = LinearLayoutManager(binding.rcyView.context)
        mAdapter = CircleListAdapter()
        binding.rcyView.adapter = mAdapter

        // The regional page shows a horizontal country selector above the list
        if (pageType == 1 && !GlobalParameter.regionalCountryList.isNullOrEmpty()) {
            regionalCountryCode = GlobalParameter.regionalCountryList?.get(0)?.code ?: ""
            val regionalBinding =
                ItemHomeRecommendRegionalBinding.inflate(
                    LayoutInflater.from(context),
                    binding.rcyView,
                    false
                )
            val layoutManager = LinearLayoutManager(
                regionalBinding.rcyRegional.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            regionalBinding.rcyRegional.layoutManager = layoutManager
            val countryAdapter = CountryAdapter()
            regionalBinding.rcyRegional.adapter = countryAdapter
            // Selection starts at index 0, matching the regionalCountryCode chosen above.
            countryAdapter.selectedPosition = 0
            GlobalParameter.regionalCountryList?.forEach { country ->
                countryAdapter.data.add(country)
            }
            // Country taps go through DispatchListener with code 5, this country adapter and this
            // fragment.
            countryAdapter.setOnItemClickListener(
                DispatchListener(
                    5,
                    countryAdapter,
                    this
                )
            )
            // Decoration is added only when the list has none, so spacing is not stacked.
            if (regionalBinding.rcyRegional.itemDecorationCount == 0) {
                // Items get 5dp of spacing from the bottom and end values and none from start and
                // top.
                val startOffset = 0
                val topOffset = 0
                val endOffset =
                    regionalBinding.rcyRegional.context.dpToPx(5)
                val bottomOffset =
                    regionalBinding.rcyRegional.context.dpToPx(5)
                val decoration = GridSpacingDecoration(
                    layoutManager,
                    regionalBinding.rcyRegional.context
                ).apply {
                    this.sideSpacing = startOffset
                    this.edgeSpacing = topOffset
                    this.columnSpacing = bottomOffset
                    this.rowSpacing = endOffset
                }
                regionalBinding.rcyRegional.addItemDecoration(GridSpacingDecoration2(decoration))
            }
            // The shared title container is cleared, made transparent, sized to its content and
            // shown, so the country selector is its only content.
            binding.layoutTitle.root.removeAllViews()
            binding.layoutTitle.root.setBackgroundColor(Color.TRANSPARENT)
            binding.layoutTitle.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.layoutTitle.root.visibility = View.VISIBLE
            binding.layoutTitle.root.addView(regionalBinding.root)
        }

        // Both registrations get their own listener instance; each holds only this fragment, so
        // they behave alike.
        mAdapter.setOnItemClickListener(CircleItemClickListener(this))
        mAdapter.setOnItemChildClickListener(CircleItemClickListener(this))
        // The lambda loads the next page with the current pageType and country code.
        binding.refreshLayout.setOnRefreshLoadMoreListener(RefreshLoadMoreListener(this) {
            viewModel.loadMore(
                pageType,
                regionalCountryCode
            )
        })
        // autoRefresh starts the first load as soon as the view is set up.
        binding.refreshLayout.autoRefresh()
    }
    override fun observeData() {
        // Each loaded page is appended through addList together with the refresh layout. Empty and
        // failed results end the load through loadMoreStatus and loadMoreFail.
        viewModel.sharings.observe(this, liveDataObserver {
            onSuccess = { list ->
                mAdapter.addList(list, binding.refreshLayout)
            }
            onEmpty = {
                mAdapter.loadMoreStatus(binding.refreshLayout)
            }
            onFailure = {
                mAdapter.loadMoreFail(binding.refreshLayout)
            }
        })
        viewModel.pageState.observe(this, liveDataObserver<Any> {
            // A retry from the page state triggers the refresh layout again.
            onRetry = {
                refresh()
            }
        })
    }

    override fun refresh() {
        binding.refreshLayout.autoRefresh()
    }

    override fun onHide() {

    }

    override fun onVisibleChanged(visible: Boolean) {

    }

    @Subscriber(tag = "tag_circle_comment_event")
    fun onEventCircleComment(commentItem: CommentEvent?) {
        // Only the first row with a matching sharingId changes, and a null comment count stays
        // null. For example, 4 comments with add true becomes 5; with add false or null it becomes
        // 3.
        commentItem?.let {
            mAdapter.data.forEachIndexed { index,  item ->
                if (item.sharingId == it.sharingId) {
                    val isAdd = it.add == true
                    item.comments = item.comments?.let { comments ->
                        comments + if (isAdd) 1 else -1
                    }
                    mAdapter.notifyItemChanged(index)
                    // return leaves the whole method, not only the loop, after the single update.
                    return
                }
            }
        }
    }

    @Subscriber(tag = "tag_circle_del")
    fun onEventCircleDel(changeDetail: UserSharingListInfoResp?) {
        changeDetail?.let {
           // At most one matching row is removed, and the whole list is redrawn whether or not a
           // row matched.
           val item =  mAdapter.data.find { item ->
                item.sharingId == it.sharingId
            }
            item?.let {
                mAdapter.data.remove(it)
            }
            mAdapter.notifyDataSetChanged()
        }
    }


    @Subscriber(tag = "tag_circle_like")
    fun onEventCircleLike(changeDetail: UserSharingListInfoResp?) {
        changeDetail?.let {
            // Copies the liked flag and like count from the event onto the first row with the same
            // sharingId.
            for (item in mAdapter.data) {
                if (item.sharingId == it.sharingId) {
                    item.liked = it.liked
                    item.likes = it.likes
                    break
                }
            }
            mAdapter.notifyDataSetChanged()
        }
    }



}
