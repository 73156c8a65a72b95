package app.chatroom2

import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.RoomUserAdapter
import base.BaseBindingFragment
import io.reactivex.disposables.Disposable
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.databinding.CommonSmartRecyclerBinding
import live.dimo.iDimo.ui.chatroom.vm.RoomUserListViewModel

/**
 * One page of a room's user lists ([requestType] 0 the users in the room, 1 its managers, 2 the
 * blocked users, who can be unblocked). With "selectOne" in the arguments one user is picked
 * (selectMode); otherwise a tap goes to [userCallback]. Pages come 20 at a time (UserListCallback).
 */
class RelationListFragment : BaseBindingFragment<CommonSmartRecyclerBinding, RoomUserListViewModel>() {

    var requestType = 0

    var roomId = 0

    var selectMode = false

    /** The page last loaded; 0 while the first page loads. */
    var pageNum = 0

    /** The blocked list's countdown ticker. */
    var disposable: Disposable? = null

    var userCallback: ((Any?) -> Any?)? = null

    var filter: ChatroomCallback? = null

    val d: RoomUserListViewModel
        get() = viewModel

    val adapter by lazy { RoomUserAdapter(requestType, selectMode) }

    val mAdapter: RoomUserAdapter
        get() = adapter

    /** Two digits of a blocked user's countdown part, e.g. 5 -> "05" (DispatchLambda kind 14). */
    val timeFormatter: Lazy<(Any?) -> Any?> = lazy { { value: Any? -> String.format(java.util.Locale.US, "%02d", value as Long) } }

    override fun initView() {
        requestType = arguments?.getInt("requestType") ?: 0
        roomId = arguments?.getInt("roomCode") ?: 0
        selectMode = arguments?.getBoolean("selectOne") == true
        binding.rcyView.layoutManager = LinearLayoutManager(context)
        binding.rcyView.adapter = adapter
        val clickListener = UserListClickListener(this)
        adapter.setOnItemClickListener(clickListener)
        adapter.setOnItemChildClickListener(clickListener)
        binding.refreshLayout.setOnRefreshListener { load(true) }
        binding.refreshLayout.setOnLoadMoreListener { load(false) }
        load(true)
    }

    private fun load(first: Boolean) {
        if (first) pageNum = 0
        val roomApi = viewModel.roomApi.value
        addDisposable(
            roomApi.listConsumerAndManager(requestType, roomId, if (first) 0 else pageNum + 1)
                .compose(RxUtils.rxSchedulerIoToMain())
                .doFinally { if (view != null) UserListCallback(this, 1).invoke(null) }
                .subscribe({
                    if (!it.success) showToast(it.errorMessage)
                    UserListCallback(this, 2).invoke(if (it.success) it.data else null)
                }, {
                    roomApi.onError.accept(it)
                    UserListCallback(this, 2).invoke(null)
                })
        )
    }
}
