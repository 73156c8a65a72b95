package app.ui.extension

import androidx.viewpager.widget.ViewPager
import app.chatroom2.GiftTabFragment
import app.ui.helper.FragmentLifecycle
import live.dimo.iDimo.ui.me.DressUpActivity

/**
 * A pager's page change; [kind] 1: DressUpActivity's tabs, where the selected page is told it is
 * shown and every other page that it is hidden; 2: a gift tab's pages (GiftTabFragment).
 */
class IndicatorPageListener(private val owner: Any, private val kind: Int) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        when (kind) {
            1 -> (owner as DressUpActivity).items.forEachIndexed { index, page ->
                (page as? FragmentLifecycle)?.onVisibilityChanged(index == position)
            }
            // A gift tab's pages: the gift still picked on the tab is reported again, so the
            // gift dialog keeps showing it whichever page is shown.
            2 -> (owner as GiftTabFragment).let { tab -> tab.getSelectedGift()?.let { tab.onGiftPicked?.invoke(it) } }
            else -> throw IllegalArgumentException("IndicatorPageListener kind $kind")
        }
    }
}
