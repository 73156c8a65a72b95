/*
 * Hosts the circles home screen: a header image that depends on the language, above a tab strip
 * bound to a view pager of two CirclesPageFragment pages. The first page is built with pageType 1
 * and the second with pageType 0. A refresh can come through FragmentLifecycle or from a
 * tag_circle_publish bus event. Either way it is forwarded to each page that implements
 * FragmentLifecycle.
 */
package app.circles

import android.os.Bundle
import androidx.fragment.app.Fragment
import base.BaseBindingFragment
import app.base.TabPagerAdapter
import app.image.ImageLoader
import tabs.TabItemFactory
import app.ui.helper.FragmentLifecycle
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.databinding.FragmentHomeCirclesBinding
import live.dimo.iDimo.ui.circles.vm.MainCirclesViewModel
import org.simple.eventbus.Subscriber

class CirclesHomeFragment : BaseBindingFragment<FragmentHomeCirclesBinding, MainCirclesViewModel>(),
    FragmentLifecycle {



    /**
     * Holds the pager pages in tab order. The list is cleared on each initView call, so it never
     * keeps pages from an earlier call.
     */
    val fragments = ArrayList<Fragment>()

    override fun initView() {
        // Uses the Arabic background when UserDataCenter.isAr() is true, otherwise the English
        // one.
        ImageLoader.loadResource(
            binding.svTopBg,
            if(UserDataCenter.isAr())
                R.drawable.bg_main_circles_ar
            else
                R.drawable.bg_main_circles_en
        )
        fragments.clear()

        fragments.add(
            CirclesPageFragment().apply {
                arguments = Bundle().apply {
                    putInt("pageType", 1)
                }
            })
        fragments.add(
            CirclesPageFragment().apply {
                arguments = Bundle().apply {
                    putInt("pageType", 0)
                }
            })

        // Titles come from a string array and are passed to TabPagerAdapter alongside the fragment
        // list.
        val titles = resources.getStringArray(R.array.circles_page_tab)
        val pagerAdapter = TabPagerAdapter(
            childFragmentManager,
            fragments,
            titles
        )
        binding.viewPager.adapter = pagerAdapter

        binding.tabLayout.setViewPager(binding.viewPager)
        // Keeping as many offscreen pages as there are titles keeps both pages alive, so refresh
        // can reach each page.
        binding.viewPager.offscreenPageLimit = titles.size
        binding.tabLayout.setOnTabSelectListener(TabItemFactory(15))

        binding.viewPager.currentItem = 0
    }

    override fun refresh() {
        fragments.forEach { fragment ->
            if (fragment is FragmentLifecycle) {
                fragment.refresh()
            }
        }
    }


    @Subscriber(tag = "tag_circle_publish")
    fun onEventCirclePublish(change: Boolean) {
        // The Boolean payload is ignored, and any publish event refreshes all pages.
        refresh()
    }

    override fun onHide() {
    }

    override fun onVisibleChanged(visible: Boolean) {

    }

}
