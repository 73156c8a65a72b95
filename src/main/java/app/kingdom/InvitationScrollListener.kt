/*
 * Asks for the next page of the prize list when scrolling stops and the list's last item is fully
 * in view, but only while canLoadMore is true.
 */
package app.kingdom

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import live.dimo.iDimo.databinding.ItemInvitation2Binding

/** 翻页监听 */
public class InvitationScrollListener(val fragment: InvitationFragment, val binding: ItemInvitation2Binding) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        fragment.run {
            if (canLoadMore && newState == RecyclerView.SCROLL_STATE_IDLE) {
                val manager = this@InvitationScrollListener.binding.rcyViewGm.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition()
                // With 20 items, position 19 fully visible moves pageIndex from 0 to 1 and loads
                // page 1. With an empty list both sides are -1 (RecyclerView.NO_POSITION), so a
                // page is requested too.
                if (lastVisibleItemPosition == itemList.data.size - 1) {
                    pageIndex++
                    viewModel.loadPage(pageIndex)
                }
            }
        }
    }
}
