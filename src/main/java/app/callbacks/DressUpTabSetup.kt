/*
 * Sets up the dress-up activity's header and tabs. Kind 0 sizes the header; any other kind builds
 * one DressUpPageFragment per tab name and binds the pages to the ViewPager and tab layout.
 */
package app.callbacks

import android.os.Bundle
import app.ui.extension.IndicatorPageListener
import base.BaseBindingFragment
import app.base.TabPagerAdapter
import live.dimo.iDimo.R
import live.dimo.iDimo.databinding.ActivityDressUpBinding
import live.dimo.iDimo.ui.me.DressUpActivity
import density.DensityUtils

class DressUpTabSetup(val activity: DressUpActivity, val kind: Int) : Runnable {
  override fun run() {
    when (kind) {
      0 -> {
        val defaultValue = DressUpActivity.defaultValue
        // The header takes 55% of the screen height; for example, a 2000 px screen gives 1100 px.
        val mHeight = (DensityUtils.getScreenHeight(activity) * 0.55f).toInt()
        (activity.c as ActivityDressUpBinding).clHead.layoutParams.height = mHeight
      }
      else -> {
        val defaultValue = DressUpActivity.defaultValue
        val tabName = activity.resources.getStringArray(R.array.dress_tab_name)
        val items = activity.items

        // Clearing first keeps repeated runs from adding duplicate pages.
        items.clear()
        for (name in tabName) {
          val fragment = DressUpPageFragment()
          val bundle = Bundle()
          // items.size + 1 makes pageType 1-based in tab order: the first tab gets 1 and the
          // second gets 2.
          bundle.putInt("pageType", items.size + 1)
          fragment.arguments = bundle
          items.add(fragment)
        }

        val pageAdapter = TabPagerAdapter<BaseBindingFragment<*, *>>(
          activity.supportFragmentManager,
          items,
          tabName as Array<CharSequence?>
        )
        (activity.c as ActivityDressUpBinding).viewPager.adapter = pageAdapter
        (activity.c as ActivityDressUpBinding).viewPager.offscreenPageLimit = 4
        (activity.c as ActivityDressUpBinding).tabLayout.setupWithViewPager((activity.c as ActivityDressUpBinding).viewPager)
        (activity.c as ActivityDressUpBinding).viewPager.addOnPageChangeListener(
          IndicatorPageListener(activity, 1)
        )
      }
    }
  }
}
