/*
 * The rows are one flat list that mixes channels and their items. An open channel's items sit
 * right after it, up to the next channel or the end of the list. toggle inserts or removes that
 * run. parentOf walks back from a row to find the channel that owns it. Each row's class picks its
 * view type and layout.
 */
package app.click

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import app.image.ImageLoader
import live.dimo.iDimo.R
import live.dimo.iDimo.entity.recharge.ItemCoinMerchant
import live.dimo.iDimo.entity.recharge.ItemInApp
import live.dimo.iDimo.entity.recharge.RechargeType

/**
 * The wallet's pay channels: one row per channel ([RechargeType], item_recharge_parent); tapping a channel shows or
 * hides its items below it: in-app products (tap to buy through [callback]), coin merchants or a text.
 */
class AssetAdapter(layoutResId: Int, data: MutableList<Any>?) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {
    /** Buys the tapped product: (item view, its channel, the product). */
    var callback: ((View?, RechargeType<*>, ItemInApp) -> Unit)? = null

    init {
        // A channel row toggles. A product row buys with its owning channel. Merchant and text
        // rows take no action on tap.
        setOnItemClickListener { _, view, position ->
            when (val item = this.data[position]) {
                is RechargeType<*> -> toggle(position, item)
                is ItemInApp -> parentOf(position)?.let { callback?.invoke(view, it, item) }
            }
        }
    }

    /**
     * Looks at the row itself first, then earlier rows. In [A, x, B, y], position 3 gives B. The
     * map step reads every row from the position back to 0 before the search.
     */
    private fun parentOf(position: Int): RechargeType<*>? =
        (position downTo 0).map { data[it] }.firstOrNull { it is RechargeType<*> } as RechargeType<*>?

    /** Shows the channel's items after it, or removes them when they are shown. */
    private fun toggle(position: Int, type: RechargeType<*>) {
        // end stops at the next channel or at the list's end. In [A, x, y, B], toggle(0) gives end
        // 3, so x and y are removed. In [A, B], end is 1, so A's items are inserted.
        var end = position + 1
        while (end < data.size && data[end] !is RechargeType<*>) end++
        if (end > position + 1) {
            data.subList(position + 1, end).clear()
        } else {
            // A null itemList or null entries add nothing. A channel with no items therefore stays
            // closed on every tap.
            data.addAll(position + 1, type.itemList.orEmpty().filterNotNull())
        }
        // All rows after the toggled channel change position, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    /**
     * These numbers must match the layouts chosen in onCreateDefViewHolder. Any other row type
     * falls to 3 and is shown as its toString text.
     */
    override fun getDefItemViewType(position: Int): Int = when (data[position]) {
        is RechargeType<*> -> 0
        is ItemInApp -> 1
        is ItemCoinMerchant -> 2
        else -> 3
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = createBaseViewHolder(
        parent, when (viewType) {
            0 -> R.layout.item_recharge_parent
            1 -> R.layout.item_recharge_inapp
            2 -> R.layout.item_recharge_coin_merchant
            else -> R.layout.item_recharge_cash
        }
    )

    override fun convert(holder: BaseViewHolder, item: Any) {
        when (item) {
            is RechargeType<*> -> {
                ImageLoader.load(holder.getView<SimpleDraweeView>(R.id.sv_icon), item.icon ?: "")
                holder.setText(R.id.tv_name, item.name)
                holder.setText(R.id.tv_discount, item.discount)
                holder.setGone(R.id.tv_discount, item.discount.isNullOrEmpty())
            }
            is ItemInApp -> {
                holder.setText(R.id.tv_diamond, item.diamond?.toString() ?: "0")
                // A missing part is left blank and then trimmed: null currency with amount 4.99
                // shows "4.99".
                holder.setText(R.id.tv_price, "${item.currency ?: ""} ${item.amount ?: ""}".trim())
            }
            is ItemCoinMerchant -> {
                ImageLoader.load(holder.getView<SimpleDraweeView>(R.id.sv_head), item.avatar ?: "")
                holder.setText(R.id.tv_name, item.nickname)
                holder.setText(R.id.tv_info, "ID ${item.userShowCode ?: 0}")
            }
            else -> holder.setText(R.id.tv_info, item.toString())
        }
    }
}
