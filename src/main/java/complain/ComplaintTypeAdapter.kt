/*
 * Binds each complaint type's name into its row and marks the row, and its text, as selected when
 * the row's position equals selectedPosition.
 */
package complain

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import live.dimo.iDimo.R
import live.dimo.iDimo.entity.home.ComplainType

/**
 * The report reasons to pick from; the row at [selectedPosition] (-1: none) is shown selected.
 */
class ComplaintTypeAdapter(@LayoutRes layoutResId: Int, data: MutableList<ComplainType>?) :
    BaseQuickAdapter<ComplainType, BaseViewHolder>(layoutResId, data) {

    /**
     * Changing this value does not redraw any row; a row shows the change only when convert runs
     * for it again.
     */
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: ComplainType) {
        holder.setText(R.id.tv_content, item.name)
        // The flag is also set to false for rows that are not selected, so a recycled holder does
        // not keep an earlier selection.
        holder.itemView.isSelected = holder.layoutPosition == selectedPosition
        holder.getView<android.widget.TextView>(R.id.tv_content).isSelected = holder.layoutPosition == selectedPosition
    }
}
