/*
 * Binds a list of integers to rows, writing each value as plain text into the tvCount view of the
 * layout passed in.
 */
package app.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import live.dimo.iDimo.R
import com.chad.library.adapter.base.BaseQuickAdapter

class CountAdapter(
    layoutResId: Int,
    data: MutableList<Int>?
) : BaseQuickAdapter<Int, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.setText(R.id.tvCount, item.toString())
    }
}
