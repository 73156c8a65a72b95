/*
 * Builds the gift grid on the first panelView call, keeps one selected gift in the adapter and
 * passes it to the fragment's send on confirm. setGifts clears the selection before a new list
 * arrives. setBalance picks the agent or ordinary diamond balance by mode and writes it to the
 * label only once the view exists. A balance set before that stays in diamondBalance until the
 * next setBalance.
 */
package extension

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import android.view.LayoutInflater
import app.adapter.GiftAdapter
import chat.ChatFragment
import live.dimo.iDimo.common.GlobalParameter
import live.dimo.iDimo.databinding.RcExtensionCoinGiftBinding
import live.dimo.iDimo.entity.gift.GiftConfigAppResp
import live.dimo.iDimo.entity.user.AppUserAssert
import ui.TabPanelHelper

/**
 * The plain gift board (rc_extension_coin_gift), one grid without tabs. Agents pay from their agent
 * balance (mode 2).
 */
class PlainTabHelper(fragment: ChatFragment) : TabPanelHelper(fragment) {

    private val adapter = GiftAdapter(2, 0, ArrayList())

    private val bindingLazy = lazy {
        val binding = RcExtensionCoinGiftBinding.inflate(LayoutInflater.from(fragment.requireContext()), null, false)
        val root = binding.root
        root.layoutParams = android.widget.RelativeLayout.LayoutParams(
            android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
            root.resources.getDimensionPixelSize(live.dimo.iDimo.R.dimen.value_300dp)
        )
        binding.rcyView.layoutManager = GridLayoutManager(root.context, 4)
        binding.rcyView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectedPosition = position
            adapter.notifyDataSetChanged()
        }
        binding.tvConfirm.setOnClickListener { view -> fragment.sendGiftPresent(view, getGiftConfig()) }
        binding
    }

    init {
        // Set in init, before any setBalance call, so the balance shown always follows the user's
        // identity.
        if (GlobalParameter.isAgent(fragment.userInfo?.identity)) mode = 2
    }

    override fun panelView(): View = bindingLazy.value.root

    /**
     * getOrNull gives null when nothing is selected (-1) or the index is past the list, so confirm
     * then sends a null gift config.
     */
    override fun getGiftConfig(): GiftConfigAppResp? = adapter.data.getOrNull(adapter.selectedPosition)

    override fun setGifts(list: List<GiftConfigAppResp>?) {
        // Cleared first so an index from the old list never points into the new one.
        adapter.selectedPosition = -1
        adapter.setList(list)
    }

    override fun setBalance(assert: AppUserAssert?) {
        diamondBalance = if (mode == 2) assert?.agentDiamond else assert?.diamond
        // toLong truncates, e.g. 12.9 shows "12"; a null balance shows "0".
        if (bindingLazy.isInitialized()) bindingLazy.value.tvDiamondValue.text = (diamondBalance ?: 0.0).toLong().toString()
    }
}
