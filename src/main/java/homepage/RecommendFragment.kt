/*
 * Shows one recommendation page of the home pager: a horizontal room strip above a vertical list
 * built from banner, regional, room and optional VIP sections through a delegate adapter.
 * pageType, read from the arguments, decides whether the VIP section and the parent's floating
 * live ball apply. The parent passes visibility into visibleToUser. That flag gates the ball, the
 * stale-data refresh after a pause, and the join-room guide started by the pop_status event. The
 * view model's LiveData streams are each routed to a RecommendCallback in its own mode.
 */
package homepage

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.vlayout.VirtualLayoutManager
import app.home.adapter.GmRecommendAdapter
import app.home.adapter.RecommendBannerAdapter
import app.home.adapter.RegionalAdapter
import app.home.adapter.RoomListAdapter
import app.home.adapter.RoomRecommendAdapter
import app.home.adapter.RoomViewHolder
import app.callback3.CallbackDispatcher
import base.BaseBindingFragment
import app.dialog.ResultConsumer
import io.reactivex.disposables.Disposable
import app.task.GuideHelper
import io.reactivex.schedulers.Schedulers
import itemclick.ItemClickCallback
import lazyfactory.LazyValueFactory
import multilistener.RefreshMultiListener
import app.circles.FunctionObserver
import app.ui.helper.FragmentLifecycle
import ranklist.RankListNavigator
import refreshlistener.RefreshLoadMoreListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.alibaba.android.vlayout.DelegateAdapter as SectionAdapter
import com.alibaba.android.vlayout.DelegateAdapter.Adapter as SectionSubAdapter
import viewpool.SharedViewPool
import org.simple.eventbus.Subscriber
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.service.TaskService
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.FragmentHomePageRecommendBinding
import live.dimo.iDimo.entity.common.TaskType
import live.dimo.iDimo.entity.home.ListRoomBase
import live.dimo.iDimo.ui.homepage.vm.HomeRecommendViewModel

class RecommendFragment : BaseBindingFragment<FragmentHomePageRecommendBinding, HomeRecommendViewModel>(),
    FragmentLifecycle, View.OnClickListener {

    var pageType = 0
    var pollingDisposable: Disposable? = null

    private val horizontalAdapterLazy = lazy(LazyValueFactory(14))
    private val autoRefreshSecondsLazy = lazy(LazyValueFactory(15))
    val extraValueLazy = lazy(LazyValueFactory(16))

    val horizontalAdapter: RoomListAdapter
        get() = horizontalAdapterLazy.value as RoomListAdapter
    /**
     * The lazy value is read as a Number and truncated to Int. It controls how long a pause must
     * last before a refresh is forced.
     */
    private val autoRefreshSeconds: Int
        get() = (autoRefreshSecondsLazy.value as Number).toInt()
    var lastTag: String? = null
    var firstRoomSection: RoomRecommendAdapter? = null
    var secondRoomSection: RoomRecommendAdapter? = null
    var vipRoomSection: GmRecommendAdapter? = null

    val sectionAdapters = LinkedList<SectionSubAdapter<*>>()
    /**
     * This is set only by the parent's visibility forwarding. onPause, refreshIfStale, the ball
     * and the guide all depend on it.
     */
    var visibleToUser = false

    override fun onPageShown() {
        // Empty implementation
    }

    override fun onVisibilityChanged(z: Boolean) {
        visibleToUser = z
        updateBallLiveVisibility()
        if (z) {
            // Becoming visible again may force a refresh if the page was paused long enough.
            refreshIfStale()
        }
    }

    override fun onPageHidden() {
        // Empty implementation
    }

    override fun observeViewModel() {
        viewModel.horizontalRooms.observe(this, FunctionObserver(7, RecommendCallback(this, 0)))
        viewModel.recommendRooms.observe(this, FunctionObserver(7, RecommendCallback(this, 2)))
        // loadState's current value is itself an observable, so the observer is bound to whatever
        // that value is when this runs.
        viewModel.loadState.value.observe(this, FunctionObserver(7, RecommendCallback(this, 3)))
        viewModel.gmRooms.observe(this, FunctionObserver(7, RecommendCallback(this, 4)))
        viewModel.modelCardLabel.observe(this, FunctionObserver(7, RecommendCallback(this, 5)))
    }

    override fun initView() {
        // A missing argument bundle or key falls back to pageType 0, the main recommend page.
        pageType = arguments?.getInt("pageType", 0) ?: 0

        with(binding.rcyHorizontal) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = horizontalAdapter
            horizontalAdapter.setOnItemClickListener(ItemClickCallback(this@RecommendFragment, 27))
        }

        if (UserDataCenter.isMode().not()) {
            binding.clList.visibility = View.GONE
        }

        val virtualLayoutManager = VirtualLayoutManager(requireContext())
        val sharedViewPool = SharedViewPool().apply {
            setDefaultMaxRecycledViews(10)
        }

        // The section order is banner, regional, first rooms, optional VIP, then second rooms,
        // giving four or five sections. This order also sets the index that playJoinTaskAnimation
        // looks up.
        sectionAdapters.run {
            clear()
            add(RecommendBannerAdapter(requireActivity()))
            add(RegionalAdapter(requireActivity()).apply {
                clickCallback = RecommendCallback(this@RecommendFragment, 1)
            })
            firstRoomSection = RoomRecommendAdapter(requireContext())
            add(firstRoomSection!!)
            // The VIP section appears only under isMode and only on the pageType 0 page. On any
            // other page vipRoomSection stays null.
            if (UserDataCenter.isMode() && pageType == 0) {
                vipRoomSection = GmRecommendAdapter(requireActivity())
                add(vipRoomSection!!)
            }
            secondRoomSection = RoomRecommendAdapter(requireContext())
            add(secondRoomSection!!)
        }

        val delegateAdapter = SectionAdapter(virtualLayoutManager).apply { setAdapters(sectionAdapters) }

        binding.rcyView.apply {
            layoutManager = virtualLayoutManager
            setRecycledViewPool(sharedViewPool)
            adapter = delegateAdapter
        }

        binding.refreshLayout.apply {
            setOnRefreshLoadMoreListener(RefreshLoadMoreListener(this@RecommendFragment, 17))
            setOnMultiListener(RefreshMultiListener(this@RecommendFragment, 23))
            // autoRefresh starts the first load, so data arrives through the refresh listener
            // instead of a direct view-model call.
            autoRefresh()
        }
    }

    fun updateBallLiveVisibility() {
        // Only the pageType 0 page owns the live ball. Other pages leave it and the polling
        // untouched.
        if (pageType != 0) return
        val parentFragment = parentFragment
        if (parentFragment is MainHomePageFragment) {
            val activity = activity
            if (activity == null || !activity.isFinishing) {
                val ballLiveRoot = parentFragment.binding.layoutBallLive.root

                // INVISIBLE rather than GONE keeps the ball's space in the parent layout. The ball
                // shows only with horizontal data while this page is visible.
                ballLiveRoot.visibility =
                    if (horizontalAdapter.data.isNotEmpty() && visibleToUser) View.VISIBLE else View.INVISIBLE
                parentFragment.updateBallVisibility()

                val current = pollingDisposable
                // A new five-second interval starts only when none is active. Its first tick fires
                // at once because the initial delay is 0.
                if (current == null || current.isDisposed) {
                    // Polls every five seconds while the ball is shown
                    val newDisposable = Observable.interval(0L, 5000L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            ResultConsumer(CallbackDispatcher(ballLiveRoot, 14, this, parentFragment), 9),
                            ResultConsumer(PollingErrorCallback(0), 10)
                        )
                    pollingDisposable = newDisposable
                    viewModel.e(newDisposable)
                }
            }
        }
        // This check also runs when the parent check fails. Empty horizontal data stops polling,
        // and the next call that finds data starts it again.
        if (horizontalAdapter.data.isEmpty()) {
            pollingDisposable?.dispose()
            pollingDisposable = null
        }
    }

    fun notifyAllAdapters() {
        // Each section is fully rebound. No item-level change notifications are sent.
        sectionAdapters.forEach { it.notifyDataSetChanged() }
    }

    var pauseTime = 0L

    fun refreshIfStale() {
        // pauseTime is non-zero only when onPause ran while the page was visible. For example,
        // with autoRefreshSeconds 60 and a 90-second pause, diff is 90000, which exceeds 60000, so
        // a refresh starts.
        if (visibleToUser && pauseTime > 0) {
            if (autoRefreshSeconds > 0) {
                val diff = System.currentTimeMillis() - pauseTime
                if (diff > autoRefreshSeconds * 1000) binding.refreshLayout.autoRefresh()
            }
            // Resetting pauseTime even without a refresh means each pause is checked once, whether
            // this call came from onResume or from becoming visible.
            pauseTime = 0L
        }
    }

    var retryCount = 0
    var pendingCount = 0

    fun playJoinTaskAnimation(attempt: Int) {
        try {
            if (visibleToUser.not() || TaskService.instance.taskPopStatus == null) {
                return
            }
            if (TaskService.instance.joinPopLock != true) {
                return
            }
            // The first RoomRecommendAdapter in the list is firstRoomSection. Its index in
            // sectionAdapters is used as the layout position of the guide's target view.
            val anchorAdapter =
                (sectionAdapters.firstOrNull { it is RoomRecommendAdapter } as? RoomRecommendAdapter)
                    ?: return
            if (anchorAdapter.rooms.isNullOrEmpty()) return
            val recyclerView = binding.rcyView
            val targetView =
                (recyclerView.findViewHolderForLayoutPosition(sectionAdapters.indexOf(anchorAdapter)) as RoomViewHolder)
                    .itemView
            targetView.run {
                if (measuredWidth == 0 || measuredHeight == 0) {
                    // An unmeasured view is retried every 300 ms. Calls with attempt 0 through 7
                    // each schedule one more try, so there are at most eight retries before the
                    // call gives up.
                    if (attempt > 7) return
                    binding.rcyHorizontal.postDelayed({ playJoinTaskAnimation(attempt + 1) }, 300)
                } else {
                    getActivity()?.let {
                        GuideHelper.showGuide(
                            this,
                            it,
                            TaskType.JOIN_ROOM,
                            null
                        )
                    }
                }
            }
        } catch (t: Exception) {
            // A missing view holder, or one that is not a RoomViewHolder, throws inside the try,
            // is printed here and skips the guide.
            t.printStackTrace()
        }
    }

    fun updateEmptyView() {
        val emptyViewBinding = binding.emptyView
        // The total counts both room sections plus the size of every VIP group. For example, 3 + 0
        // + groups of sizes 2 and 1 gives 6, which hides the empty view. If all three are null,
        // the total is 0 and the empty view is shown.
        val totalItems = (firstRoomSection?.rooms?.size ?: 0) +
                (secondRoomSection?.rooms?.size ?: 0) +
                (vipRoomSection?.groups?.sumOf { it.size } ?: 0)
        emptyViewBinding.rlEmpty.visibility = if (totalItems > 0) View.GONE else View.VISIBLE
    }

    override fun onClick(v: View?) {
        if (v == null) return
        val tag = v.tag
        // Only views tagged with a ListRoomBase start a room join. Any other tag, or no tag, is
        // ignored.
        if (tag is ListRoomBase) {
            BaseRouter.preJoinRoomRequest(v, tag)
        }
    }

    override fun onPause() {
        super.onPause()
        if (visibleToUser) {
            // A pause is timed only while visible, so a hidden page never triggers the stale
            // refresh on resume.
            pauseTime = System.currentTimeMillis()
        }
    }

    @Subscriber(tag = "pop_status")
    fun onPopStatus(tag: String) {
        // The event payload is ignored. Each pop_status event starts a fresh guide attempt count
        // at 0.
        playJoinTaskAnimation(0)
    }

    override fun onResume() {
        super.onResume()
        refreshIfStale()
    }

    @OnViewClick(2131297624, 2131297892, 2131297626, 2131297894, 2131297625, 2131297893)
    fun onViewClick(view: View) {
        // The six view ids form three pairs, each pair opening the same rank type: 0, 1 or 2. Any
        // other id returns without navigating.
        val rankPageType: Int = when (view.id) {
            2131297624,
            2131297892 -> 0
            2131297626,
            2131297894 -> 1
            2131297625,
            2131297893 -> 2
            else -> return
        }
        RankListNavigator.open(requireActivity(), null, rankPageType)
    }
}
