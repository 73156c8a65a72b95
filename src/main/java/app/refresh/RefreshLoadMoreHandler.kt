package app.refresh

import app.callbacks.KingdomPageFragment
import app.kingdom.MyKingdomFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Kind 6: pull-to-refresh of MyKingdomFragment reloads the visible kingdom page from its first
 * page together with the totals; the totals' answer ends the refresh. Load more is off there.
 */
class RefreshLoadMoreHandler(private val owner: Any, private val kind: Int) : OnRefreshLoadMoreListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        when (kind) {
            6 -> {
                val fragment = owner as MyKingdomFragment
                val page = fragment.fragments.getOrNull(fragment.binding.viewPager.currentItem)
                if (page is KingdomPageFragment) page.refreshData(true) else refreshLayout.finishRefresh()
            }
            else -> throw IllegalArgumentException("RefreshLoadMoreHandler kind $kind")
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshLayout.finishLoadMore()
    }
}
