/*
 * Shows the games in a three-column grid: initView wires the adapter and the refresh layout, and
 * its autoRefresh call starts load, which fetches the list off the main thread and fills the
 * adapter on it. doFinally stops the spinner whether the request succeeds or fails.
 */
package homepage

import androidx.recyclerview.widget.GridLayoutManager
import android.view.View
import app.home.adapter.GameAdapter
import base.BaseBindingFragment
import com.jess.arms.vm.NoViewModel
import live.dimo.iDimo.api.network.RoomApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.databinding.CommonSmartRecyclerBinding

/**
 * A games page of the home pager (argument "pageType", 0 or 1, sent as the list's posn): a grid of
 * the games; pull to reload, and a tap joins a room of that game.
 */
class HomeGmAdapter : BaseBindingFragment<CommonSmartRecyclerBinding, NoViewModel>() {

    private val adapter by lazy { GameAdapter() }
    private val roomApi by lazy { RoomApi() }

    override fun initView() {
        val pageType = arguments?.getInt("pageType", 0) ?: 0
        binding.layoutTitle.root.visibility = View.GONE
        binding.rcyView.layoutManager = GridLayoutManager(context, 3)
        binding.rcyView.adapter = adapter
        adapter.setOnItemClickListener { _, view, position ->
            BaseRouter.joinByGameId(view, adapter.data[position].id)
        }
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { load(pageType) }
        // This refresh makes the first request, so the refresh listener must already be set.
        binding.refreshLayout.autoRefresh()
    }

    private fun load(pageType: Int) {
        addDisposable(roomApi.gameList(pageType)
            .compose(RxUtils.rxSchedulerIoToMain())
            .doFinally { binding.refreshLayout.finishRefresh() }
            .subscribe({ response ->
                if (!response.success) showToast(response.errorMessage)
                // The list is replaced even after a failed response, right after its message is
                // shown.
                adapter.setList(response.data)
                // Checked after the list is replaced, so an empty result shows the empty view.
                binding.emptyView.rlEmpty.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
            }, { it.printStackTrace() }))
    }
}
