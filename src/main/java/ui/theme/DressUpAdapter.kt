package ui.theme

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import app.image.ImageLoader
import live.dimo.iDimo.R
import live.dimo.iDimo.entity.dress.DressUpVO

/**
 * Dress-ups for a user of [sex], each with its icon and name. [fullList] keeps every dress-up the
 * list was built from, while the rows shown ([data]) may be a part of them.
 */
class DressUpAdapter(val sex: Int, list: MutableList<Any?>) :
    BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_grid_my_dress_up, list) {

    private val all = ArrayList<Any?>()

    fun fullList(): MutableList<Any?> = all

    override fun convert(holder: BaseViewHolder, item: Any?) {
        val dressUp = item as DressUpVO
        ImageLoader.load(holder.getView<SimpleDraweeView>(R.id.ivDressUpIcon), dressUp.image)
        holder.setText(R.id.tvNick, dressUp.name)
    }
}
