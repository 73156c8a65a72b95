/*
 * Receives the results of loading the circles post list for CirclesPageFragment and updates its
 * adapter and refresh layout. The fragment's tabPosition is used as the page cursor: when it is 0
 * the list is cleared before appending, and each page result overwrites it with that page's
 * number.
 */
package app.circles

import android.view.View
import kotlin.jvm.functions.Function1
import live.dimo.iDimo.databinding.CommonSmartRecyclerBinding
import live.dimo.iDimo.entity.BasePageInfoList
import live.dimo.iDimo.entity.circles.UserSharingListInfoResp

/**
 * type 0 ends a refresh and shows the empty view only when the list has no data. Other types
 * append a page of posts.
 */
class CirclesListCallback(
    @JvmField val owner: CirclesPageFragment,
    @JvmField val type: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                if ((owner.binding as CommonSmartRecyclerBinding).refreshLayout.isRefreshing) {
                    (owner.binding as CommonSmartRecyclerBinding).refreshLayout.finishRefresh()
                }
                (owner.binding as CommonSmartRecyclerBinding).emptyView.rlEmpty.visibility =
                    if (owner.mAdapter.data.isEmpty()) View.VISIBLE else View.GONE
            }

            else -> {
                val pageInfo = p1 as BasePageInfoList<UserSharingListInfoResp>?
                pageInfo?.apply {
                    if (owner.tabPosition == 0) {
                        owner.mAdapter.data.clear()
                    }
                    owner.mAdapter.addData(list ?: emptyList())
                    // Paging ends once the adapter holds at least total posts, for example 12
                    // posts loaded against a total of 12; a null page only finishes the load-more
                    // animation and leaves tabPosition as it was.
                    if (owner.mAdapter.data.size >= total) {
                        (owner.binding as CommonSmartRecyclerBinding).refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        (owner.binding as CommonSmartRecyclerBinding).refreshLayout.finishLoadMore()
                    }
                    owner.tabPosition = pageNum
                } ?: let {
                    (owner.binding as CommonSmartRecyclerBinding).refreshLayout.finishLoadMore()
                }
            }
        }
    }
}
