/*
 * Dispatches on the `type` given at construction to update one `DiamondRecordActivity` screen from
 * a single callback. Type 0 feeds the banner, type 1 ends a refresh and shows or hides the empty
 * view, and type 2 merges a page of records and sets the load-more state. Type 3 applies a new
 * filter and reloads, and any other type shows a signed diamond amount. `activity.pageNo` links
 * the branches: type 3 sets it to 0 so the next type 2 reply replaces the list and scrolls to the
 * top, then type 2 overwrites it with the reply's `pageNum`.
 */
package app.callbacks

import android.view.View
import format.NumberFormatUtils
import live.dimo.iDimo.entity.BasePageInfoList
import live.dimo.iDimo.entity.my.KVMap
import live.dimo.iDimo.entity.my.RecordCategory
import live.dimo.iDimo.entity.my.RecordReq
import live.dimo.iDimo.entity.my.UserDiamondListResp
import live.dimo.iDimo.ui.me.DiamondRecordActivity

class DiamondRecordAction(val activity: DiamondRecordActivity, val type: Int) :
    Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                // The cast checks only that the value is a List, not its element type, and a null
                // argument fails this non-null cast.
                activity.vipBannerHelper.setData(it as List<Nothing>)
            }

            1 -> {
                // `finishRefresh` is called only while a refresh is actually running.
                if (activity.binding.refreshLayout.isRefreshing) {
                    activity.binding.refreshLayout.finishRefresh()
                }
                // Visibility follows the adapter's contents at this moment, so an empty list shows
                // the empty view.
                activity.binding.emptyView.rlEmpty.visibility =
                    if (activity.mAdapter.data.isEmpty()) View.VISIBLE
                    else View.GONE
            }

            2 -> {
                val pageInfo = it as BasePageInfoList<*>?
                pageInfo?.let {
                    // Page 0 means a fresh query, so old rows are dropped first instead of having
                    // the new results appended to them.
                    if (activity.pageNo == 0) {
                        activity.mAdapter.data.clear()
                    }
                    // A null `list` counts as empty, so a page with no rows still updates the
                    // load-more state below.
                    activity.mAdapter.addData((pageInfo.list ?: emptyList()) as List<UserDiamondListResp>)
                    // For example, with total 45 and 40 rows held, load more stays enabled; at 45
                    // rows it switches to no more data.
                    if (activity.mAdapter.data.size < it.total) {
                        activity.binding.refreshLayout.setNoMoreData(false)
                        activity.binding.refreshLayout.finishLoadMore()
                    } else {
                        activity.binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    // Only the first page scrolls to the top, so appending later pages keeps the
                    // user's position.
                    if (activity.pageNo == 0) {
                        activity.binding.rcyView.scrollToPosition(0)
                    }
                    // The page number comes from the response, and this must run after both
                    // `pageNo == 0` checks above.
                    activity.pageNo = it.pageNum
                }
                // A null page only stops the load-more spinner, and the adapter and `pageNo` are
                // left unchanged.
                pageInfo ?: kotlin.run {
                    activity.binding.refreshLayout.finishLoadMore()
                }
            }

            3 -> {
                val req = it as RecordReq
                // Only these four fields are copied, and the other fields of `recordReq` keep
                // their values.
                activity.recordReq.apply {
                    this.category = req.category
                    this.userCode = req.userCode
                    this.endTime = req.endTime
                    this.startTime = req.startTime
                }
                // Both counters are reset so the type 2 branch treats the reply as a first page.
                activity.pageNo = 0
                activity.recordReq.pageNo = 0
                activity.viewModel.loadRecords(activity.recordReq, activity.pageType)
            }

            else -> {
                // A null amount leaves the current text unchanged.
                val diamond = it as Double?
                diamond?.let {
                    val builder: StringBuilder = StringBuilder()
                    // The sign comes from the banner's current item, either a `RecordCategory` or
                    // a `KVMap` whose key is matched against `dataValue`. Other categories get no
                    // sign, and `SEND_DIAMOND` with 12.5 gives "-" followed by the formatted 12.5.
                    when (val item = activity.vipBannerHelper.item) {
                        is RecordCategory -> when (item) {
                            RecordCategory.RECHARGE,
                            RecordCategory.RECV_DIAMOND
                                -> builder.append("+")

                            RecordCategory.SEND_DIAMOND,
                            RecordCategory.REFUND
                                -> builder.append("-")

                            else -> {}
                        }

                        is KVMap -> when (item.key) {
                            RecordCategory.RECHARGE.dataValue,
                            RecordCategory.RECV_DIAMOND.dataValue
                                -> builder.append("+")

                            RecordCategory.SEND_DIAMOND.dataValue,
                            RecordCategory.REFUND.dataValue
                                -> builder.append("-")

                            else -> {}
                        }
                    }
                    builder.append(NumberFormatUtils.format(1, it))
                    // LTR keeps the sign ahead of the digits even in a right-to-left layout.
                    activity.vipBannerHelper.binding.tvDiamond.textDirection =
                        View.TEXT_DIRECTION_LTR
                    activity.vipBannerHelper.binding.tvDiamond.text = builder
                }
            }
        }
    }
}
