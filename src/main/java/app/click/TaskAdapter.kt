package app.click

import android.view.View
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import live.dimo.iDimo.R
import live.dimo.iDimo.entity.rich.RichTaskItemBase
import app.image.ImageLoader

/**
 * The task list of the wealth level screen: a title row per task category, then its tasks. A task
 * row's start button goes to [onTaskClickListener].
 */
class TaskAdapter : BaseSectionQuickAdapter<RichTaskItemBase, BaseViewHolder>(
    R.layout.item_wealth_upgrade_head, R.layout.item_wealth_upgrade_body, null
) {
    var onTaskClickListener: OnItemClickListener? = null

    override fun convertHeader(helper: BaseViewHolder, item: RichTaskItemBase) {
        helper.setText(R.id.tv_title, item.title)
    }

    override fun convert(holder: BaseViewHolder, item: RichTaskItemBase) {
        val task = item.child ?: return
        ImageLoader.load(holder.getView<SimpleDraweeView>(R.id.sv_icon), task.taskIcon)
        holder.setText(R.id.tv_name, task.taskName)
        holder.setText(R.id.tv_info, task.description)
        val start = holder.getView<View>(R.id.tv_start)
        // A finished task shows its button unselected and takes no clicks.
        start.isSelected = task.finished != true
        start.setOnClickListener {
            if (task.finished != true) {
                onTaskClickListener?.onItemClick(this, it, holder.layoutPosition)
            }
        }
    }
}
