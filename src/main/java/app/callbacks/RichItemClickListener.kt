/*
 * Chooses the action by adapter type: PowerAdapter rows are taken as RichPower benefits, and rows
 * of any other adapter as RichTaskItemBase task rows.
 */
package app.callbacks

import android.view.View
import app.click.PowerAdapter
import app.dialog.RichDescDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.rich.RichPower
import live.dimo.iDimo.entity.rich.RichTaskItemBase
import live.dimo.iDimo.ui.me.LevelRichActivity

/**
 * Clicks of LevelRichActivity's lists: a benefit opens its description dialog; a task shows what
 * the task asks for.
 */
class RichItemClickListener(private val activity: LevelRichActivity) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A position outside the adapter's data gives null here, so the click does nothing.
        val item = adapter.data.getOrNull(position) ?: return
        // In the task list, a section title row has no child, so tapping it shows no toast.
        if (adapter is PowerAdapter) {
            RichDescDialog(item as RichPower, activity).show()
        } else {
            (item as RichTaskItemBase).child?.description?.let { showToast(it) }
        }
    }
}
