/*
 * Applies level data to a LevelVIPActivity, and kind chooses the job. Kind 0 takes a LevelGiftVO:
 * it refills the pager's level items sorted with SortComparator(13), rebuilds the tab titles from
 * level names and selects the user's level tab. It then fills the header texts and sets the
 * progress bar. Any other kind takes a tab position, looks up that position's list in the view
 * model's levelItemMap and shows it in the power adapter.
 */
package app.callbacks

import app.click.LevelVipAdapter
import bm.SortComparator
import strings.StringResUtils
import live.dimo.iDimo.R
import live.dimo.iDimo.entity.rich.LevelGiftVO
import live.dimo.iDimo.entity.rich.LevelRichItem
import live.dimo.iDimo.ui.me.LevelVIPActivity

class LevelVipCallback(val activity: LevelVIPActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val openPriv = it as LevelGiftVO?
                if (openPriv != null) {
                    val list = openPriv.levelList
                    // A null levelList keeps the previous items, but the adapter is still notified
                    // and the tabs are rebuilt from those items.
                    if (list != null) {
                        activity.pagerAdapter.items.clear()
                        activity.pagerAdapter.items.addAll(list.sortedWith(SortComparator(13)))
                    }
                    activity.pagerAdapter.notifyDataSetChanged()
                    // Last tab whose level matches the user's level, 0 when none does
                    var scrollPosition = 0
                    activity.pagerAdapter.items.forEachIndexed { index, item -> if (item.levelSeq == openPriv.level) scrollPosition = index }
                    // Tab titles follow the item order, with an empty title for any item without a
                    // name.
                    val levelValues = mutableListOf<String>().apply { activity.pagerAdapter.items.forEach { this.add(it.levelName.orEmpty()) } }
                    activity.binding.tabLayout.setViewPager(activity.binding.viewPager, levelValues.toTypedArray())
                    // The tab strip is moved through both onPageSelected and currentTab, and
                    // loadLevel is called for the same position so the detail list matches the
                    // selected tab.
                    activity.binding.tabLayout.onPageSelected(scrollPosition)
                    activity.binding.tabLayout.currentTab = scrollPosition
                    activity.loadLevel(scrollPosition)
                    // myLevelGift is the amount threshold the progress bar measures against. It is
                    // the first level's amount for a user without a level; otherwise it is the
                    // next level's amount while remain is true, or the current level's amount when
                    // it is not.
                    val myLevelGift = if (openPriv.level == null || openPriv.level == 0) {
                        activity.binding.tvMyTitle1.setText(R.string.s492)
                        list?.let { newList ->
                            if (newList.isNotEmpty()) {
                                val next = newList[0]
                                activity.binding.tvMyVipValue.text = next.levelName
                                activity.binding.tvMyTitle2.text = StringResUtils.formatStrByResId(activity, R.string.s704, openPriv.amount.toString(), openPriv.needAmount.toString())
                                StringResUtils.stringToLong(next.amount ?: "0")
                            } else 0L
                        }
                    } else {
                        var current: LevelRichItem? = null
                        var next: LevelRichItem? = null
                        // indexOfFirst returns -1 when no item matches. current then stays null,
                        // and invoke returns before any header text or progress is set.
                        val hitIndex = activity.pagerAdapter.items.indexOfFirst {
                            if (openPriv.level == it.levelSeq) {
                                current = it
                                true
                            } else false
                        }
                        // The level after the current one, or the current one when it is the last
                        next = if (hitIndex < activity.pagerAdapter.items.size - 1) activity.pagerAdapter.items[hitIndex + 1] else current
                        if (current == null) return
                        activity.binding.tvMyTitle1.text = StringResUtils.formatStrByResId(activity, R.string.s693, current!!.levelName)
                        if (next != null) activity.binding.tvMyVipValue.text = next!!.levelName
                        val hasNext = openPriv.remain
                        if (hasNext == true) {
                            // A needAmount of 0 picks the string that shows only the amount;
                            // otherwise both amount and needAmount are shown.
                            if (openPriv.needAmount == 0) activity.binding.tvMyTitle2.text = StringResUtils.formatStrByResId(activity, R.string.s703, openPriv.amount.toString())
                            else activity.binding.tvMyTitle2.text = StringResUtils.formatStrByResId(activity, R.string.s680, openPriv.amount.toString(), openPriv.needAmount.toString())
                            StringResUtils.stringToLong(next?.amount ?: "0")
                        } else {
                            activity.binding.tvMyTitle2.text = StringResUtils.formatStrByResId(activity, R.string.s701, openPriv.amount.toString(), openPriv.needAmount.toString())
                            StringResUtils.stringToLong(current!!.amount ?: "0")
                        }
                    }
                    // Progress is the share of the threshold reached, as a truncated percentage.
                    // For example, amount 300 against a threshold of 1200 gives 0.25 × 100 = 25.
                    val progress = ((((openPriv.amount ?: 0L) * 1.0f) / (myLevelGift ?: 0L)) * 100).toInt()
                    activity.binding.progressLevel.progress = progress
                }
            }
            else -> {
                // Here the value is a tab position, used as the key into levelItemMap; a missing
                // entry leaves the power list empty.
                val pos = it as Int?
                val levels = ((activity.viewModel.levelItemMap.value as HashMap<*, *>)[pos] as List<LevelRichItem>?)
                val powerAdapter = activity.powerAdapterLazy.value as LevelVipAdapter
                // The power list is cleared before adding, so it shows only the selected
                // position's items.
                powerAdapter.data.clear()
                powerAdapter.addData(levels?.toMutableList() ?: emptyList())
            }
        }
    }
}
