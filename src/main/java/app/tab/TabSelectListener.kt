package app.tab

import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * Tab picks of a sliding tab bar ([owner] the screen holding it; [kind] 17: the lucky-bag sheet,
 * 11: the room user lists, 16: the room music pages): the picked tab's title turns bold and the
 * others plain, matching the bold first title the sheets start with. [reselectToo] also re-bolds
 * on a repeated tap of the current tab.
 */
class TabSelectListener(
    private val owner: Any,
    private val kind: Int,
    private val tabLayout: SlidingTabLayout,
    private val reselectToo: Boolean
) : OnTabSelectListener {

    override fun onTabSelect(position: Int) {
        for (i in 0 until tabLayout.tabCount) {
            tabLayout.getTitleView(i)?.paint?.isFakeBoldText = i == position
            tabLayout.getTitleView(i)?.invalidate()
        }
    }

    override fun onTabReselect(position: Int) {
        if (reselectToo) onTabSelect(position)
    }
}
