package app.multi

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The main screen's tab pages: all live in the container [containerId] and only the selected one
 * shows. [mFm] and [mFragments] are dropped when the screen goes.
 */
class NodeQueue(fm: FragmentManager, private val containerId: Int, fragments: MutableList<Fragment>) {

    var mFm: FragmentManager? = fm

    var mFragments: MutableList<Fragment>? = fragments

    var currentIndex = -1
        private set

    /** Shows the page at [position] (adding it on first show) and hides the others, at once: the host tells the page
     * it is shown right after, and a page added later would not yet have its activity. */
    fun setFragmentChange(position: Int) {
        val fm = mFm ?: return
        val fragments = mFragments ?: return
        if (position !in fragments.indices) return
        val transaction = fm.beginTransaction()
        fragments.forEachIndexed { index, fragment ->
            if (index == position) {
                if (!fragment.isAdded) transaction.add(containerId, fragment)
                transaction.show(fragment)
            } else if (fragment.isAdded) {
                transaction.hide(fragment)
            }
        }
        transaction.commitNowAllowingStateLoss()
        currentIndex = position
    }
}
