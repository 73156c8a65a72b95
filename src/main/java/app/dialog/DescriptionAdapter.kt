package app.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import live.dimo.iDimo.R
import live.dimo.iDimo.entity.common.DescriptionVO

/**
 * Rows of the description list (MultiTypeDialog type 4): each row shows the title and the
 * content of a DescriptionVO. The row's switch is hidden, since the list only describes.
 */
class DescriptionAdapter : BaseQuickAdapter<DescriptionVO, BaseViewHolder>(R.layout.item_text_setting_cb) {

    override fun convert(holder: BaseViewHolder, item: DescriptionVO) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_desc, item.content)
        holder.getView<View>(R.id.switch_greet).visibility = View.GONE
    }

    /** Replaces the rows with [list]. */
    fun setItems(list: List<DescriptionVO>) {
        setList(list)
    }
}
