/*
 * Loads one relation list into a pull-to-refresh list and tracks which rows are checked. initView
 * wires the adapter and both refresh gestures to load, then starts the first load. Each load
 * updates pageNum from the server's page and ends the refresh or load-more state, showing the
 * empty view whenever no rows remain.
 */
package share

import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MultiTypeListAdapter
import app.chat.ui.PostRunnable
import base.BaseBindingFragment
import com.jess.arms.vm.NoViewModel
import live.dimo.iDimo.api.network.UserApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.databinding.CommonSmartRecyclerBinding
import live.dimo.iDimo.entity.user.AppUserInfoFriendly

/**
 * One page of the share sheet: the user's friends, followers or chief list ("relationType"), 20
 * at a time; a tap checks or unchecks a user, and the sheet's confirm shares with the
 * [checkedUsers] of every page.
 */
class ShareUserListFragment : BaseBindingFragment<CommonSmartRecyclerBinding, NoViewModel>() {

    private val api by lazy { UserApi() }

    val adapter = MultiTypeListAdapter(0, 0)

    /** The page last loaded. */
    private var pageNum = 0

    /**
     * This list is recomputed from the adapter's current rows on every read, so it reflects the
     * latest taps.
     */
    val checkedUsers: List<AppUserInfoFriendly>
        get() = adapter.data.filterIsInstance<AppUserInfoFriendly>().filter { it.check }

    override fun initView() {
        binding.rcyView.layoutManager = LinearLayoutManager(context)
        binding.rcyView.adapter = adapter
        adapter.setOnItemClickListener(PostRunnable(0, this, adapter))
        binding.refreshLayout.setOnRefreshListener { load(true) }
        binding.refreshLayout.setOnLoadMoreListener { load(false) }
        load(true)
    }

    /**
     * A refresh asks for page 0 and load-more for the page after pageNum, so with pageNum 2 it
     * asks for page 3.
     */
    private fun load(first: Boolean) {
        val type = arguments?.getInt("relationType") ?: 0
        addDisposable(
            api.relationList(type, if (first) 0 else pageNum + 1)
                .compose(RxUtils.rxSchedulerIoToMain())
                .doFinally {
                    // The request can end after the view is destroyed, and in that case the UI
                    // steps are skipped.
                    if (view == null) return@doFinally
                    binding.refreshLayout.finishRefresh()
                    binding.emptyView.rlEmpty.visibility =
                        if (adapter.data.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
                }
                .subscribe({
                    val page = it.data
                    // A failed response shows its message, while a successful one without data
                    // ends load-more silently; either way the existing rows stay.
                    if (!it.success || page == null) {
                        if (!it.success) showToast(it.errorMessage)
                        binding.refreshLayout.finishLoadMore()
                        return@subscribe
                    }
                    // Rows are cleared only once a refresh succeeds, so a failed refresh keeps the
                    // old list.
                    if (first) adapter.data.clear()
                    adapter.addData(page.list.orEmpty())
                    pageNum = page.pageNum
                    // With a total of 45 and pages of 20, 20 and then 40 rows keep loading open,
                    // and at 45 rows no more data is reported.
                    if (adapter.data.size < page.total) {
                        binding.refreshLayout.finishLoadMore()
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }, {
                    // Errors go to the api's handler, and doFinally still ends the refresh.
                    api.onError.accept(it)
                    binding.refreshLayout.finishLoadMore()
                })
        )
    }
}
