package refresh

import app.circles.CircleListFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Pull-to-refresh and load-more of a user's sharing list ([kind] 7, CircleListFragment): a
 * refresh loads page 1 and replaces the rows (pageNum 0), load-more asks for the next page.
 */
class RefreshLoadMoreListener(
    private val fragment: CircleListFragment,
    private val kind: Int
) : OnRefreshLoadMoreListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.pageNum = 0
        fragment.viewModel.loadSharingList(fragment.userCode, 1, null)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.viewModel.loadSharingList(fragment.userCode, fragment.pageNum + 1, null)
    }
}
