package app.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import live.dimo.iDimo.R
import p4.QuickAdapter

class CountAdapter(
    layoutResId: Int,
    data: MutableList<Int>?
) : QuickAdapter<Int>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.setText(R.id.tvCount, item.toString())
    }
}
