package ui.theme

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import app.image.ImageLoader
import live.dimo.iDimo.R
import live.dimo.iDimo.entity.prize.DrawPrizeVO
import live.dimo.iDimo.entity.prize.DrawResp

/**
 * The prize grid of a lucky draw: each prize with its icon, name and count; the entry with id -1
 * is the empty centre cell. The prize a draw won is shown selected and handed to
 * [itemClickListener].
 */
class InvitationAdapter : BaseQuickAdapter<DrawPrizeVO?, BaseViewHolder>(R.layout.item_prize) {

    /** The screen holding this adapter, dropped when that screen is destroyed. */
    @JvmField
    var owner: Any? = null

    /** Whether the screen shows its header above the grid. */
    @JvmField
    var showHeader = false

    /** Gets the prize a draw won. */
    var itemClickListener: ((Any?) -> Any?)? = null

    /** The position shown selected; -1 selects none. */
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: DrawPrizeVO?) {
        val placeholder = item == null || item.id == -1
        holder.itemView.visibility = if (placeholder) View.INVISIBLE else View.VISIBLE
        if (placeholder) return
        ImageLoader.load(holder.getView<SimpleDraweeView>(R.id.sv_icon), item!!.image)
        holder.setText(R.id.tv_info, item.name)
        holder.setText(R.id.tv_count, "x" + (item.prizeNum ?: 0))
        holder.setVisible(R.id.sv_select, holder.layoutPosition == selectedPosition)
    }

    /** Shows the first prize of [result] selected and hands it to [itemClickListener]. */
    fun showDrawResult(result: DrawResp) {
        val prize = result.prizeList?.firstOrNull() ?: return
        selectedPosition = data.indexOfFirst { it?.id == prize.id }
        notifyDataSetChanged()
        itemClickListener?.invoke(prize)
    }
}
