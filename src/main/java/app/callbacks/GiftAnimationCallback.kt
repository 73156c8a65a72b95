/*
 * Pages a relation list from MyRelationViewModel into FriendAdapter inside a refresh layout. A
 * refresh asks for page 0 and a load-more asks for pageNo + 1, with the page asked for stored in
 * requestedPage. When relationData delivers a page, that number decides whether rows are replaced
 * or appended, and it then becomes pageNo. finishEvent ends both the refresh and load-more
 * animations, and updatedFriend redraws the row of a friend after a follow or block change.
 */
package app.callbacks

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.FriendAdapter
import base.BaseBindingFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import live.dimo.iDimo.databinding.CommonSmartRecyclerBinding
import live.dimo.iDimo.ui.circles.UserDetailActivity
import live.dimo.iDimo.ui.me.vm.MyRelationViewModel

/**
 * One list page of MyRelationListActivity, chosen by the "pageType" argument: 0 friends,
 * 1 following, 2 fans, 4 blacklist. A tap opens the user's profile; the row button follows or
 * unfollows, and on the blacklist unblocks or blocks again.
 */
class GiftAnimationCallback : BaseBindingFragment<CommonSmartRecyclerBinding, MyRelationViewModel>() {

    var pageType = 0
    var pageNo = 0
    /** The page asked for last; 0 replaces the rows, later pages append. */
    var requestedPage = 0

    /**
     * Lazy, so the adapter is built with the pageType read from the arguments; its first use in
     * initView comes after that read.
     */
    val adapter: FriendAdapter by lazy { FriendAdapter(pageType) }

    override fun initView() {
        pageType = arguments?.getInt("pageType", 0) ?: 0
        binding.rcyView.layoutManager = LinearLayoutManager(context)
        binding.rcyView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data[position].userCode?.let { UserDetailActivity.openPage(requireActivity(), null, it) }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val friend = adapter.data[position]
            // The last argument is the opposite of the current state: on the blacklist it flips
            // blacklistedHe, and on other pages it flips followed.
            if (pageType == 4) viewModel.updateRelation(view, friend, true, friend.blacklistedHe != true)
            else viewModel.updateRelation(view, friend, false, friend.followed != true)
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestedPage = 0
                viewModel.loadRelation(pageType, 0)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestedPage = pageNo + 1
                viewModel.loadRelation(pageType, requestedPage)
            }
        })
        binding.refreshLayout.autoRefresh()
    }

    override fun observeViewModel() {
        viewModel.relationData.observe(this) { page ->
            if (page != null) {
                if (requestedPage == 0) adapter.setList(page.list ?: emptyList())
                else adapter.addData(page.list ?: emptyList())
                // pageNo changes only when a page arrives, so a failed load-more asks for the same
                // page again.
                pageNo = requestedPage
                // Load more stays on while fewer rows than the total are shown, for example 20 of
                // 45.
                binding.refreshLayout.setEnableLoadMore(adapter.data.size < page.total)
            }
            binding.emptyView.rlEmpty.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.finishEvent.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.updatedFriend.observe(this) { friend ->
            val index = adapter.data.indexOf(friend)
            if (index >= 0) adapter.notifyItemChanged(index)
        }
    }
}
