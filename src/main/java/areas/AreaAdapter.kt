package areas

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import live.dimo.iDimo.R
import live.dimo.iDimo.entity.union.AreaVO

/**
 * The areas of the login's area choice; the row at [selectedIndex] shows as selected, and
 * [onSelect] is told which row the user tapped.
 */
class AreaAdapter : BaseQuickAdapter<AreaVO, BaseViewHolder>(R.layout.item_area_sel) {

    var selectedIndex = -1

    var onSelect: ((Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: AreaVO) {
        holder.getView<TextView>(R.id.tv_name).text = item.name
        holder.getView<SimpleDraweeView>(R.id.sv_icon).setImageURI(item.icon)
        holder.getView<ImageView>(R.id.sv_bg).isSelected = holder.bindingAdapterPosition == selectedIndex
        holder.itemView.isSelected = holder.bindingAdapterPosition == selectedIndex
    }
}
