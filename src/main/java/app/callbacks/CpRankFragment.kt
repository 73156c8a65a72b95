/*
 * Hosts the CP ranking list. initView wires a recycler view to a lazily built CpRankAdapter and
 * starts an automatic refresh. observeViewModel routes the view model's refresh-finished signal
 * and rank data into two CpRankObserver instances, which update the adapter, the refresh layout
 * and pageIndex.
 */
package app.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseBindingFragment
import app.click.CpRankAdapter
import handler.ItemClickHandler
import app.ui.listener.LiveDataObserver
import live.dimo.iDimo.R
import live.dimo.iDimo.databinding.CommonSmartRecyclerBinding
import live.dimo.iDimo.ui.me.vm.CPViewModel
import recycler.support.RefreshListener

class CpRankFragment : BaseBindingFragment<CommonSmartRecyclerBinding, CPViewModel>() {

    /**
     * Built on the first getAdapter call and then reused, so the recycler view and both observers
     * share one adapter instance.
     */
    val adapterLazy: Lazy<CpRankAdapter> = lazy { CpRankAdapter() }
    /**
     * While this is 0, the next rank result replaces the list rows; CpRankObserver sets it to 1
     * once a result has been applied.
     */
    var pageIndex: Int = 0

    override fun initView() {
        binding.rlRoot.setBackgroundColor(resources.getColor(R.color.color_1a1a1a))
        binding.rcyView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CpRankFragment.getAdapter()
        }
        getAdapter().setOnItemClickListener(ItemClickHandler(this, 26))
        binding.refreshLayout.run {
            // Load-more is disabled, so refresh is the only way to reload, and autoRefresh starts
            // the first load as soon as the view is set up.
            setEnableLoadMore(false)
            setOnRefreshLoadMoreListener(RefreshListener(this@CpRankFragment, 13))
            autoRefresh()
        }
    }

    fun getAdapter(): CpRankAdapter {
        return adapterLazy.value
    }

    override fun observeViewModel() {
        viewModel.run {
            // Kind 0 ends the refresh and toggles the empty view; kind 1 applies a CpRankResp.
            refreshFinished.observe(this@CpRankFragment, LiveDataObserver(3, CpRankObserver(this@CpRankFragment, 0)))
            rankData.value.observe(this@CpRankFragment, LiveDataObserver(3, CpRankObserver(this@CpRankFragment, 1)))
        }
    }
}
