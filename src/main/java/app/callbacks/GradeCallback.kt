/*
 * Handles three kinds of callback for KingdomPageFragment's grade tree, chosen by kind. Kind 0
 * turns a page event into a fetchPage request, kind 1 ends the refresh indicator and toggles the
 * empty view, and any other kind merges a GradeParent response into the adapters. The top adapter
 * holds level-1 rows. Its parentMap caches each member's GradeParent by userCode, and
 * childAdapterMap holds the nested adapter listing that member's subordinates, two levels deep.
 * Responses for levels 2 and 3 append to the cached list and advance its pageNo, so repeated calls
 * page through subordinates.
 */
package app.callbacks

import android.view.View
import grade.GradePageEvent
import live.dimo.iDimo.entity.kingdom.GradeParent

/**
 * Reads and writes the owner's binding, adapter, request and pageNo directly, so it has to run on
 * the main thread while the fragment's view exists.
 */
class GradeCallback(private val owner: KingdomPageFragment, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Copies the fragment's base request, changing only level, userCode and pageNo.
                val event = p1 as GradePageEvent
                // the asked page of a member's subordinates, one level below that member
                owner.viewModel.fetchPage(
                    owner.request.copy(
                        level = event.level,
                        userCode = event.userCode,
                        pageNo = event.pageNo,
                    ),
                    1
                )
            }

            1 -> {
                val bt = p1 as Boolean?
                try {
                    // Returns without touching the views when there is no binding; any exception
                    // from the view work is printed and dropped.
                    val binding = owner.binding ?: return
                    // 刷新完成
                    if (binding.refreshLayout.isRefreshing || owner.pageNo <= 1) {
                        // Finishes when a pull-to-refresh is showing or on the first page (pageNo
                        // 0 or 1), so a first load not started by a pull also ends the indicator.
                        owner.binding.refreshLayout.finishRefresh()
                    }

                    // 空布局处理
                    owner.binding.emptyView.rlEmpty.visibility =
                        if (owner.adapter.data.isEmpty()) {
                            // The empty view follows the adapter's data, so it is hidden as soon
                            // as any row is present.
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                val bean = p1 as GradeParent?
                if (bean != null) {
                    // Only levels 1 to 3 are handled; a bean with any other level changes nothing.
                    when (bean.level) {
                        1 -> {
                            // 如果是第一页，清空之前的数据
                            if (owner.pageNo == 0) {
                                // pageNo 0 marks a fresh load: old rows are dropped and pageNo
                                // moves to 1, so later level-1 responses append rather than clear.
                                owner.adapter.data.clear()
                                owner.pageNo += 1
                            }
                            owner.adapter.level = bean.level
                            owner.adapter.count = bean.count
                            // ratio is a fraction turned into a whole percent by truncation, e.g.
                            // 0.125 gives 12; a null ratio gives 0.
                            owner.adapter.percent = ((bean.ratio ?: 0.0) * 100).toInt()
                            owner.adapter.addData(bean.list ?: emptyList())
                            // Compares rows held against the total: with count 25, 20 rows leave
                            // load-more open and 25 rows end it; a null count counts as 0, so
                            // paging ends at once.
                            if (owner.adapter.data.size >= (bean.count ?: 0)) {
                                owner.binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                owner.binding.refreshLayout.finishLoadMore()
                            }
                        }

                        2 -> {
                            // A null userCode is keyed as 0, here and in every lookup below.
                            val original = owner.adapter.parentMap[bean.userCode ?: 0]
                            // The first response for a member is stored as it is and marks that
                            // member's row expanded; notifyItemChanged rebinds the row so the new
                            // state takes effect.
                            if (original == null) {
                                owner.adapter.parentMap[bean.userCode ?: 0] = bean
                                owner.adapter.data.forEachIndexed { index, it ->
                                    if (it.userCode == bean.userCode) {
                                        // 默认展开
                                        owner.adapter.expandedIds.value.add(bean.userCode ?: 0)
                                        owner.adapter.notifyItemChanged(index)
                                    }
                                }
                            } else {
                                // Later responses merge into the stored object: count, level and
                                // ratio are replaced, and the new page is appended to its list.
                                original.count = bean.count
                                original.level = bean.level
                                original.ratio = bean.ratio
                                if (original.list == null) {
                                    original.list = arrayListOf()
                                }
                                original.list?.addAll(bean.list ?: arrayListOf())
                                val levelOneAdapter = owner.adapter
                                val uid = bean.userCode
                                // Looked up after the merge, this is the same object as original.
                                val childParent = levelOneAdapter.parentMap[uid ?: 0]
                                if (null != childParent) {
                                    val childAdapter = levelOneAdapter.childAdapterMap[uid ?: 0]
                                    if (null != childAdapter) {
                                        childAdapter.level = childParent.level
                                        childAdapter.count = childParent.count
                                        childAdapter.percent = ((childParent.ratio ?: 0.0) * 100).toInt()
                                        // The expand-button footer is kept only while fewer rows
                                        // are loaded than count. For example, count 12 with 10
                                        // loaded keeps it, and 12 loaded removes it.
                                        if ((childParent.count ?: 0) > (childParent.list?.size ?: 0)) {
                                            if (!childAdapter.hasFooterLayout()) {
                                                childAdapter.addFooterView(levelOneAdapter.createExpandButton(uid))
                                            }
                                        } else if (childAdapter.hasFooterLayout()) {
                                            childAdapter.removeAllFooterView()
                                        }
                                        // Gives the merged list to the child adapter, replacing
                                        // what it showed.
                                        childAdapter.setList(childParent.list ?: arrayListOf())
                                    }
                                }
                            }
                            // Advances the member's page counter after each response; a missing
                            // pageNo counts as 1, so it becomes 2.
                            owner.adapter.parentMap[bean.userCode ?: 0]?.pageNo = (owner.adapter.parentMap[bean.userCode ?: 0]?.pageNo ?: 1) + 1
                        }

                        3 -> {
                            // Level-3 subordinates live in the nested adapter of the level-2
                            // member named by parentUserCode. If that adapter does not exist, the
                            // response is dropped, page counter included.
                            val firstLevelAdapter =
                                owner.adapter.childAdapterMap[bean.parentUserCode]
                            firstLevelAdapter?.let { levelTwoAdapter ->
                                val original = levelTwoAdapter.parentMap[bean.userCode ?: 0]
                                if (original == null) {
                                    levelTwoAdapter.parentMap[bean.userCode ?: 0] = bean
                                    levelTwoAdapter.data.forEachIndexed { index, it ->
                                        if (it.userCode == bean.userCode) {
                                            // 默认展开
                                            levelTwoAdapter.expandedIds.value.add(bean.userCode ?: 0)
                                            levelTwoAdapter.notifyItemChanged(index)
                                        }
                                    }
                                } else {
                                    // The same merge as level 2, applied one adapter further down.
                                    original.count = bean.count
                                    original.level = bean.level
                                    original.ratio = bean.ratio
                                    if (original.list == null) {
                                        original.list = arrayListOf()
                                    }
                                    original.list?.addAll(bean.list ?: arrayListOf())
                                    val uid = bean.userCode
                                    val childParent = levelTwoAdapter.parentMap[uid ?: 0]
                                    if (null != childParent) {
                                        val childAdapter = levelTwoAdapter.childAdapterMap.value[uid ?: 0]
                                        if (null != childAdapter) {
                                            childAdapter.level = childParent.level
                                            childAdapter.count = childParent.count
                                            childAdapter.percent = ((childParent.ratio ?: 0.0) * 100).toInt()
                                            if ((childParent.count ?: 0) > (childParent.list?.size ?: 0)) {
                                                if (!childAdapter.hasFooterLayout()) {
                                                    childAdapter.addFooterView(levelTwoAdapter.createExpandButton(uid))
                                                }
                                            } else if (childAdapter.hasFooterLayout()) {
                                                childAdapter.removeAllFooterView()
                                            }
                                            childAdapter.setList(childParent.list ?: arrayListOf())
                                        }
                                    }
                                }
                                levelTwoAdapter.parentMap[bean.userCode ?: 0]?.pageNo = (levelTwoAdapter.parentMap[bean.userCode ?: 0]?.pageNo ?: 1) + 1
                            }
                        }
                    }
                }
                // 没有数据时结束加载更多
                if (bean == null) {
                    // A null response ends the load-more indicator so it does not keep spinning.
                    owner.binding.refreshLayout.finishLoadMore()
                }
            }
        }
    }
}
