/*
 * Builds the gift board the first time panelView is called. It puts a 4-column gift grid as the
 * only page of the board's pager and wires the send and balance buttons. A tap on a gift stores
 * its position in the adapter, and getGiftConfig reads the selected gift back from that position.
 * setGifts clears the selection whenever the list changes, and setBalance keeps the diamond
 * balance even before the board exists.
 */
package app.ui.extension

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import android.view.ViewGroup
import app.adapter.GiftAdapter
import chat.ChatFragment
import live.dimo.iDimo.databinding.RcExtensionGiftBinding
import live.dimo.iDimo.entity.gift.GiftConfigAppResp
import live.dimo.iDimo.entity.user.AppUserAssert
import ui.TabPanelHelper

/** The chat's gift board (rc_extension_gift): a gift grid, the balance, recharge and send buttons. */
open class GmViewHolder(fragment: ChatFragment) : TabPanelHelper(fragment) {

    private val giftBindingLazy: Lazy<Any?> = lazy(GiftBindingProvider(this, 0))
    private val panelLazy: Lazy<Any?> = lazy(GiftBindingProvider(this, 1))

    protected val adapter = GiftAdapter(2, 0, ArrayList())

    fun getGiftBinding(): RcExtensionGiftBinding = giftBindingLazy.value as RcExtensionGiftBinding

    override fun panelView(): View {
        // This is checked before the lazy is read, because reading it creates the panel, so the
        // wiring below runs only once.
        val first = !panelLazy.isInitialized()
        val root = panelLazy.value as View
        if (first) {
            val binding = getGiftBinding()
            val grid = RecyclerView(root.context)
            grid.layoutManager = GridLayoutManager(root.context, 4)
            grid.adapter = adapter
            adapter.setOnItemClickListener { _, _, position ->
                adapter.selectedPosition = position
                // Every cell is redrawn after the selection changes.
                adapter.notifyDataSetChanged()
            }
            binding.giftListVp.viewPager.adapter = object : PagerAdapter() {
                // There is one page, which holds the whole grid; the same grid view is added
                // whenever the pager creates that page.
                override fun getCount() = 1
                override fun isViewFromObject(view: View, obj: Any) = view === obj
                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    container.addView(grid)
                    return grid
                }
                override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                    // Removing the grid lets it be added again the next time the page is created.
                    container.removeView(obj as View)
                }
            }
            binding.tvConfirm.setOnClickListener(GiftSendClickListener(this, 1))
            binding.tvDiamondValue.setOnClickListener(GiftSendClickListener(this, 0))
        }
        return root
    }

    /**
     * When selectedPosition is -1 or past the end of the list, getOrNull gives null.
     */
    override fun getGiftConfig(): GiftConfigAppResp? = adapter.data.getOrNull(adapter.selectedPosition)

    override fun setGifts(list: List<GiftConfigAppResp>?) {
        // The selection is reset first, so an old index cannot point at a different gift in the
        // new list.
        adapter.selectedPosition = -1
        adapter.setList(list)
    }

    override fun setBalance(assert: AppUserAssert?) {
        diamondBalance = assert?.diamond
        // The value is cut to a whole number, for example 123.9 shows as "123", and a null balance
        // shows "0". If the board is not built yet, only diamondBalance is stored.
        if (giftBindingLazy.isInitialized()) getGiftBinding().tvDiamondValue.text = (diamondBalance ?: 0.0).toLong().toString()
    }
}
