package app.circles

import android.view.View
import live.dimo.iDimo.entity.BasePageInfoList
import live.dimo.iDimo.entity.circles.UserSharingListInfoResp

/**
 * A function that CircleListFragment registers as a LiveData observer, once per stream. The flag
 * picks the role: 0 ends a pull-to-refresh and toggles the empty view, and any other value merges
 * a page of sharings. It reads and writes the fragment's binding, mAdapter and pageNum, so
 * mAdapter must already be set.
 */
class CircleListObserver(private val fragment: CircleListFragment, private val flag: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (flag) {
            // Loading finished: stop refreshing and toggle the empty view
            0 -> {
                if (fragment.binding.refreshLayout.isRefreshing) {
                    fragment.binding.refreshLayout.finishRefresh()
                }
                // The empty view shows only when the adapter holds no items at all.
                fragment.binding.emptyView.rlEmpty.visibility = if (fragment.mAdapter.data.isEmpty()) View.VISIBLE else View.GONE
            }
            // A page of sharings arrived
            else -> {
                val userList = it as BasePageInfoList<UserSharingListInfoResp>?
                if (userList != null) {
                    if (fragment.pageNum == 0) {
                        fragment.mAdapter.data.clear()
                    }
                    fragment.mAdapter.addData(userList.list ?: emptyList())
                    // With a total of 25, the first 20 items end load-more normally, and after the
                    // next 5 arrive, 25 >= 25 disables further loading.
                    if (fragment.mAdapter.data.size >= userList.total) {
                        fragment.binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        fragment.binding.refreshLayout.finishLoadMore()
                    }
                    // Taking the page's own number makes later pages append instead of clearing
                    // the list.
                    fragment.pageNum = userList.pageNum
                }
                // A null page still stops the load-more spinner and leaves the list untouched.
                if(userList==null){
                    fragment.binding.refreshLayout.finishLoadMore()
                }
            }
        }
    }
}
