/*
 * Shows one user's circle sharings in a pull-to-refresh list. initViews reads the userCode
 * argument, wires the adapter and click handler, and starts a refresh. The view model's pageState
 * and sharings LiveData feed CircleListObserver, which fills mAdapter and updates pageNum.
 * Event-bus subscribers patch the loaded list in place when comments, likes, deletions or new
 * posts happen on other screens.
 */
package app.circles

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseBindingFragment
import app.circles.adapter.CircleListAdapter
import live.dimo.iDimo.R
import live.dimo.iDimo.common.event.CommentEvent
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.databinding.CommonSmartRecyclerBinding
import live.dimo.iDimo.entity.circles.UserSharingListInfoResp
import live.dimo.iDimo.ui.circles.vm.MainCirclesPageViewModel
import org.simple.eventbus.Subscriber
import refresh.RefreshLoadMoreListener

class CircleListFragment : BaseBindingFragment<CommonSmartRecyclerBinding, MainCirclesPageViewModel>() {
    /**
     * -1 means no user was passed; initViews then returns before the list is built, leaving
     * mAdapter unset.
     */
    var userCode: Int = -1
    /**
     * Shared with CircleListObserver: while it is 0, the next page replaces the list, and after
     * each page it takes that page's number.
     */
    var pageNum = 0
    lateinit var mAdapter: CircleListAdapter

    override fun observeViewModel() {
        // One observer class serves both streams, and the flag picks the role: 0 handles load
        // state, 1 merges page data.
        viewModel.pageState.observe(this, Observer(CircleListObserver(this, 0)))
        viewModel.sharings.observe(this, Observer(CircleListObserver(this, 1)))
    }
    override fun initViews() {
        binding.rlRoot.setBackgroundColor(resources.getColor(R.color.gray_f5f6f8))
        userCode = arguments?.getInt("userCode", -1) ?: -1
        if (userCode == -1) {
            showToast(R.string.failed)
            return
        }
        binding.rcyView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = CircleListAdapter(1).also {
                this@CircleListFragment.mAdapter = it
            }
            this@CircleListFragment.mAdapter.setOnItemClickListener(CircleListClickHandler(this@CircleListFragment))
            this@CircleListFragment.mAdapter.setOnItemChildClickListener(CircleListClickHandler(this@CircleListFragment))
        }
        // Refresh and load-more gestures are handed to RefreshLoadMoreListener, bound to this
        // fragment.
        binding.refreshLayout.setOnRefreshLoadMoreListener(RefreshLoadMoreListener(this, 7))
        binding.refreshLayout.autoRefresh()
    }
    @Subscriber(tag = "tag_circle_comment_event")
    fun onEventCircleComment(commentItem: CommentEvent?) {
        if (commentItem != null) {
            // Only the first item with a matching sharingId changes, for example 4 comments
            // becomes 5 when add is true. A null or false add subtracts one, and a null count
            // stays null; only that row is redrawn.
            mAdapter.data.forEachIndexed { index, baseMultiItemEntity ->
                val sharingCircleResp = baseMultiItemEntity as UserSharingListInfoResp
                if (sharingCircleResp.sharingId == commentItem.sharingId) {
                    sharingCircleResp.comments = sharingCircleResp.comments?.plus(if (commentItem.add == true) 1 else -1)
                    mAdapter.notifyItemChanged(index)
                    return
                }
            }
        }
    }
    @Subscriber(tag = "tag_circle_del")
    fun onEventCircleDel(changeDetail: UserSharingListInfoResp?) {
        if (changeDetail == null) {
            return
        }
        // If no item matches, found is null and the list is left unchanged, but it is still fully
        // redrawn.
        val found = mAdapter.data.find {
            val circleResp = it as UserSharingListInfoResp
            circleResp?.sharingId == changeDetail.sharingId
        }
        mAdapter.data.remove(found)
        mAdapter.notifyDataSetChanged()
    }
    @Subscriber(tag = "tag_circle_like")
    fun onEventCircleLike(changeDetail: UserSharingListInfoResp?) {
        if (changeDetail == null) {
            return
        }
        // Copies liked and likes from the event onto the first matching item; the whole list is
        // redrawn even without a match.
        for (item in mAdapter.data) {
            val circleResp = item as UserSharingListInfoResp
            if (circleResp?.sharingId == changeDetail.sharingId) {
                circleResp?.liked = changeDetail.liked
                circleResp?.likes = changeDetail.likes
                break
            }
        }
        mAdapter.notifyDataSetChanged()
    }
    @Subscriber(tag = "tag_circle_publish")
    fun onEventCirclePublish(change: Boolean) {
        // The Boolean is ignored: any publish event reloads the list from the start.
        binding.refreshLayout.autoRefresh()
    }
}
