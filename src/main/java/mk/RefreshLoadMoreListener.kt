package mk

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import live.dimo.iDimo.ui.circles.CirclesDetailActivity

/**
 * Pull-to-refresh and load-more of the comments in a post's detail ([kind] 6): a refresh loads
 * the first page again (currentPage 0 replaces the rows), load-more the page after currentPage.
 */
class RefreshLoadMoreListener(
    private val activity: CirclesDetailActivity,
    private val kind: Int
) : OnRefreshLoadMoreListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.currentPage = 0
        activity.viewModel.loadComments(activity.sharingId, 0)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        activity.viewModel.loadComments(activity.sharingId, activity.currentPage + 1)
    }
}
