package app.callbacks

import live.dimo.iDimo.R
import live.dimo.iDimo.entity.rich.LevelRichItem
import live.dimo.iDimo.entity.rich.LevelRichVO
import live.dimo.iDimo.entity.rich.RichPower
import live.dimo.iDimo.entity.rich.RichTask
import live.dimo.iDimo.entity.rich.RichTaskItem
import live.dimo.iDimo.entity.rich.RichTaskItemBase
import live.dimo.iDimo.ui.me.LevelRichActivity
import strings.StringResUtils

/**
 * What LevelRichActivity does with a value. Kind 0: a clicked level card (its position) becomes
 * the current page. Kind 1: the own wealth level fills the level cards and shows the own level's
 * card. Kind 2: the benefits fill the benefits grid. Kind 3: the tasks fill the task list, one
 * titled section per category (daily, newbie, wealth).
 */
class RichActivityCallback(private val activity: LevelRichActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> activity.binding.viewPager.currentItem = value as Int
            1 -> {
                val level = value as LevelRichVO? ?: return
                val adapter = activity.pagerAdapter
                adapter.items.clear()
                adapter.items.addAll(level.levelList.orEmpty())
                adapter.notifyDataSetChanged()
                val index = adapter.items.indexOfFirst { (it as LevelRichItem).levelSeq == level.level }
                activity.binding.viewPager.currentItem = if (index < 0) 0 else index
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                activity.powerAdapter.setList(value as List<RichPower>?)
            }
            3 -> {
                val task = value as RichTask? ?: return
                val rows = ArrayList<RichTaskItemBase>()
                addSection(rows, StringResUtils.getString(R.string.daily_task), task.DAY)
                addSection(rows, StringResUtils.getString(R.string.newbie_task), task.NEW)
                addSection(rows, StringResUtils.getString(R.string.wealth_task), task.GOLD)
                activity.taskAdapter.setList(rows)
            }
            else -> throw IllegalArgumentException("RichActivityCallback kind $kind")
        }
    }

    private fun addSection(rows: MutableList<RichTaskItemBase>, title: String, tasks: List<RichTaskItem>?) {
        if (tasks.isNullOrEmpty()) return
        rows.add(RichTaskItemBase(true, title))
        tasks.forEach { rows.add(RichTaskItemBase(false, child = it)) }
    }
}
