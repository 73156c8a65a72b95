/*
 * Shows one ranking tab as a refreshable list whose first three entries are kept apart from the
 * adapter. initView reads the arguments into listReq, builds the adapter and starts an auto
 * refresh, whose listener calls requestRankList. That call subscribes to the kingdom rank endpoint
 * or the general list endpoint, depending on category, and hands results to RankSubscribeAction
 * and RankFinallyAction. The rankResult observer moves the first three entries, padded to three,
 * into the public rankList, puts the rest into the adapter, stores myInfo and then calls the
 * hosting activity's refresh method. The refreshState observer ends the refresh animation and
 * toggles the empty view.
 */
package homepage

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.home.adapter.RankAdapter

import base.BaseBindingFragment
import base.OnItemClickListener

import live.dimo.iDimo.R
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.databinding.CommonSmartRecyclerBinding
import live.dimo.iDimo.entity.rank.GetListReq
import live.dimo.iDimo.entity.rank.RankItem
import live.dimo.iDimo.ui.homepage.RankListBaseActivity
import live.dimo.iDimo.ui.homepage.vm.RankListViewModel
import live.dimo.iDimo.ui.kd.KingRankActivity

import app.ui.helper.FragmentLifecycle

import rank.RankFinallyAction
import rank.RankSubscribeAction

import app.circles.ItemSorter

class RankListFragment : BaseBindingFragment<CommonSmartRecyclerBinding, RankListViewModel>(), FragmentLifecycle {
    private lateinit var mAdapter: RankAdapter
    var myInfo: RankItem? = null

    /** 1=王國 */
    var category: Int? = null

    /** 实用Tab类型 */
    private var pageType = -1

    /**
     * Built lazily and mutated by initView, so later requests reuse the same settings.
     */
    val listReq: GetListReq by lazy { GetListReq() }

    /**
     * Holds exactly three podium entries after each result, placeholders included, sorted with
     * ItemSorter(10).
     */
    val rankList = mutableListOf<RankItem>()

    override fun onPageCreated() {
    }

    override fun onUserVisibleChanged(isVisible: Boolean) {
    }

    override fun onPageDestroyed() {
    }

    override fun observeViewModel() {
        // The try blocks let a missing binding or an adapter never set up by initView be logged
        // instead of crashing.
        viewModel.refreshState.observe(this) {
            try {
                val binding = binding ?: return@observe
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh()
                }
                // The count covers only entries past the third, because the first three go to
                // rankList instead of the adapter.
                binding.emptyView.rlEmpty.visibility = if (mAdapter.data.isEmpty()) View.VISIBLE else View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        viewModel.rankResult.observe(this) {
            try {
                if (binding == null) return@observe
                // If this clear fails, the observer returns before rankList and myInfo are
                // touched.
                mAdapter.data.clear()
            } catch (e: Exception) {
                e.printStackTrace()
                return@observe
            }
            try {
                rankList.clear()
                val listData = mutableListOf<RankItem>()
                // The first three entries go to the podium, the rest into the list adapter
                it?.list?.forEachIndexed { index, t ->
                    if (index < 3) listData.add(t) else mAdapter.addData(t)
                }
                // Pads the podium to exactly three slots with placeholders whose userShowCode is
                // -1. With one real entry, the placeholders get ranks 2 and 3; with three or more
                // entries, none are added.
                val size = 3 - listData.size
                for (i in 0 until size) {
                    listData.add(
                        RankItem(
                            rank = listData.size + 1,
                            userShowCode = -1,
                        )
                    )
                }
                rankList.addAll(listData.sortedWith(ItemSorter(10)))
                this.myInfo = it?.myInfo
                // The host is told to refresh after rankList and myInfo are set, so it sees the
                // new values.
                val activity = this.activity
                if (activity is RankListBaseActivity) {
                    activity.refreshCurrentList()
                } else if (activity is KingRankActivity) {
                    activity.refreshRankList()
                }
                mAdapter.notifyDataSetChanged()
                // Marks the list as having no further pages after each result.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun initView() {
        binding.rlRoot.setBackgroundColor(Color.TRANSPARENT)
        pageType = arguments?.getInt("pageType", -1) ?: -1
        val roomCode = arguments?.getInt("roomCode", -1) ?: -1
        category = arguments?.getInt("category", -1) ?: -1
        // Without a pageType the method returns before the adapter or refresh listener is set up,
        // so no request is ever made.
        if (pageType == -1) {
            showToast(R.string.common_repetitious_request)
            return
        }
        // A room code switches the request to that room with period 2.
        if (roomCode != -1) {
            listReq.roomCode = roomCode
            listReq.period = 2
        }
        // pageType 1, 0 and 2 map to listType 1, 2 and 3; any other value leaves listType as it
        // was.
        when (pageType) {
            1 -> {
                listReq.listType = 1
            }

            0 -> {
                listReq.listType = 2
            }

            2 -> {
                listReq.listType = 3
            }
        }

        mAdapter = RankAdapter(category).also { itemAdapter ->
            itemAdapter.setOnItemClickListener(OnItemClickListener(4))
        }
        binding.rcyView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        binding.refreshLayout.run {
            setEnableLoadMore(false)
            setOnRefreshListener {
                requestRankList()
            }
            // Starts a refresh at once, which runs the listener above and so performs the first
            // request.
            autoRefresh()
        }
    }


    fun requestRankList() {
        if (viewModel == null || binding == null) return
        if (category == 1) {
            // Only pageType 1 asks for the all-time income ranking; every other page asks for the
            // monthly one, with rangeType defaulting to 1 when unset.
            val periodType = if (pageType == 1) "INCOME_ALL" else "INCOME_MONTH"
            val observable = viewModel.rankApi.kingdomRank(periodType, listReq.rangeType ?: 1)
                .compose(RxUtils.rxSchedulerIoToMain())
                .doFinally(RankFinallyAction(viewModel, 0))
            val onResult = RankSubscribeAction(viewModel, 0)
            // The subscription is registered through addDisposable on the view model, and errors
            // go to the API's onError handler.
            viewModel.addDisposable(observable.subscribe({ onResult(it) }, viewModel.rankApi.onError))
        } else {
            val observable = viewModel.rankApi.getList(listReq)
                .compose(RxUtils.rxSchedulerIoToMain())
                .doFinally(RankFinallyAction(viewModel, 1))
            val onResult = RankSubscribeAction(viewModel, 1)
            viewModel.addDisposable(observable.subscribe({ onResult(it) }, viewModel.rankApi.onError))
        }
    }

    /**
     * Empties the adapter and then triggers a refresh, which requests the list again through the
     * refresh listener.
     */
    fun reloadList() {
        try {
            mAdapter.setList(null)
            binding.refreshLayout.autoRefresh()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
