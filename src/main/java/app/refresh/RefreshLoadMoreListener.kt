package app.refresh

import app.circles.CirclesPageFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Pull-to-refresh and load-more of a circles feed page: a refresh starts the page count again,
 * then both run [load], which asks for the page after the last one loaded.
 */
class RefreshLoadMoreListener(
    private val fragment: CirclesPageFragment,
    private val load: () -> Unit
) : OnRefreshLoadMoreListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.viewModel.page = 0
        load()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        load()
    }
}
