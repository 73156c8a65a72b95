package app.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * A pager of fragments with a tab title each; only the page on screen is resumed.
 */
class TabPagerAdapter<T : Fragment>(
    fragmentManager: FragmentManager,
    @JvmField val fragments: List<T?>,
    @JvmField val titles: Array<out CharSequence?>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]!!

    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
}
