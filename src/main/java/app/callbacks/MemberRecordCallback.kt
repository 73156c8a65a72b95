/*
 * Handles results for the member record screen, with kind choosing the role. Kind 0 ends a
 * pull-to-refresh and shows the empty view when the list has no rows. Kind 1 merges a result page
 * into the adapter and updates the load-more footer. Any other kind resets paging and requests
 * records for a chosen category. Kinds 1 and 2 share the activity's pageIndex: resetting it to 0
 * makes the next page replace the list instead of appending.
 */
package app.callbacks

import android.view.View


import kotlin.math.max

import live.dimo.iDimo.databinding.CommonSmartRecyclerBinding
import live.dimo.iDimo.entity.BasePageInfoList
import live.dimo.iDimo.entity.kingdom.KingMember
import live.dimo.iDimo.entity.my.RecordCategory
import live.dimo.iDimo.entity.my.RecordReq
import live.dimo.iDimo.ui.me.MemberRecordActivity
import live.dimo.iDimo.ui.me.vm.MemberRecordViewModel

class MemberRecordCallback(val activity: MemberRecordActivity, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val binding = activity.binding as CommonSmartRecyclerBinding
        when (kind) {
            0 -> {//刷新
                val obj = p1 as Boolean?
                binding.refreshLayout.apply {
                    if (isRefreshing) {
                        finishRefresh()
                    }

                    // This runs on every kind 0 call, even when no refresh was active, so the
                    // empty view always matches the adapter.
                    binding.emptyView.rlEmpty.setVisibility(if (activity.mAdapter.data.isNotEmpty()) View.GONE else View.VISIBLE)
                }
            }
            1 -> {
                val resp = p1 as BasePageInfoList<KingMember>?
                resp?.let {
                    if (activity.pageIndex == 0) {
                        activity.mAdapter.data.clear()
                    }
                    activity.mAdapter.addData(it.list ?: emptyList())
                    // Example: after appending, 20 rows against a total of 20 shows "no more
                    // data". With 15 rows, load-more stays enabled.
                    if (activity.mAdapter.data.size >= it.total) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.setNoMoreData(false)
                        binding.refreshLayout.finishLoadMore()
                    }
                    if (activity.pageIndex == 0) {
                        binding.rcyView.scrollToPosition(0)
                    }
                    // The next request continues from the page number the server returned.
                    activity.pageIndex = it.pageNum
                }
                if (resp == null) {
                    // A null page leaves the list untouched and only stops the load-more spinner.
                    binding.refreshLayout.finishLoadMore()
                }
            }
            else -> {
                val record = p1 as RecordReq
                val type = if (RecordCategory.ALL.dataValue == record.category) 0 //全部传0
                else max(record.category?.toIntOrNull() ?: 0, 0)
                activity.pageSize = type
                activity.pageIndex = 0
                (activity.viewModel as MemberRecordViewModel).loadRecords(type, 0)
            }
        }
        return Unit
    }
}
