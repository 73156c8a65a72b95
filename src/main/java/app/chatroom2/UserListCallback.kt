/*
 * Applies results to RelationListFragment according to the kind fixed at construction: 0 removes
 * one user, 1 ends a refresh and updates the empty view, and any other kind merges a page of
 * users. On the first page (pageNum 0), the list is replaced, and for requestType 2 a one-second
 * ticker is restarted. The page handler always stores the response's pageNum for the next request.
 */
package app.chatroom2

import android.view.View
import app.callback2.ResultCallback
import dispatch.DispatchLambda
import factory.LazyListFactory
import java.util.concurrent.TimeUnit
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.entity.BasePageInfoList
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase
import io.reactivex.Observable

class UserListCallback(private val owner: RelationListFragment, private val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (p1 as RoomUserInfoBase?)?.let {
                    // A null user is skipped and leaves the list unchanged.
                    owner.adapter.remove(it)
                }
            }
            1 -> {
                val push = p1 as Boolean?
                if (owner.binding.refreshLayout.isRefreshing){
                    owner.binding.refreshLayout.finishRefresh()
                }

                // The empty view is visible exactly when the adapter has no rows left.
                owner.binding.emptyView.rlEmpty.visibility = if (owner.adapter.data.isEmpty()) View.VISIBLE else View.GONE
            }
            else -> {
                val page = p1 as BasePageInfoList<RoomUserInfoBase?>?
                page?.let {
                    // Null entries in the page are dropped before they are added.
                    val li = mutableListOf<RoomUserInfoBase>().also {list->
                        it.list?.forEach {u->
                            u?.let {
                                list.add(it)
                            }
                        }
                    }
                    // Page 0 means a fresh load, so the old rows are cleared instead of appended
                    // to.
                    if (owner.pageNum == 0){
                        owner.adapter.data.clear()
                    }

                    if (owner.selectMode){
                        // Leave the current user out of the selectable list
                        val mineCode = UserDataCenter.appUserInfo?.userCode ?:-1
                        // Users with a null userCode are kept. With no logged-in user, mineCode is
                        // -1, so only users with that code are dropped.
                        owner.adapter.addData(li.filter {u-> u.userCode == null || (u.userCode != mineCode) })
                    }else{
                        owner.adapter.addData(li)
                    }

                    // For example, with total 25 and 20 rows, more can load; with 25 rows,
                    // load-more ends.
                    if(owner.adapter.data.size < it.total){
                        owner.binding.refreshLayout.finishLoadMore()
                    }else{
                        owner.binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }

                    if (owner.pageNum == 0){
                        // Any previous ticker is stopped on every first-page load, even when no
                        // new ticker starts below.
                        owner.disposable?.dispose()
                        if (owner.requestType == 2){
                            if (owner.adapter.data.isNotEmpty()){
                                val task = lazy(LazyListFactory(17))
                                val onTick = DispatchLambda(14,owner,task)
                                val onError = ResultCallback(22)
                                // Emits at once and then every second, with each tick sent to the
                                // dispatch lambda for this fragment.
                                val disposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                                    .compose(RxUtils.rxSchedulerIoToMain())
                                    .subscribe({ tick -> onTick(tick) }, { error -> onError(error) })
                                owner.disposable = disposable
                                // The ticker is also given to the view model, in addition to being
                                // kept on the fragment.
                                owner.viewModel.addDisposable(disposable)
                            }
                        }
                    }

                    owner.pageNum = it.pageNum
                }
                // A null page only ends the load-more spinner; the rows and pageNum stay
                // unchanged.
                if (page == null){
                    owner.binding.refreshLayout.finishLoadMore()
                }
            }
        }
    }
}
