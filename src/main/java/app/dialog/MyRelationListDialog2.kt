/*
 * Builds a bottom sheet with two LuckyBagFragment pages, created with pageType 1 and 2, shown in a
 * view pager under a tab strip titled from a string array. initView first resolves an activity for
 * resources and sizes, then restyles a reused layout. It hides the back button, sets heights and
 * margins in dp and shows the confirm button with a text and a mode 12 click listener. Tab
 * selection goes to TabSelectListener mode 17.
 */
package app.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import stack.ActivityStack
import app.base.TabPagerAdapter
import app.chatroom2.LuckyBagFragment
import app.tab.TabSelectListener
import density.DensityUtils
import androidx.core.content.res.ResourcesCompat
import live.dimo.iDimo.R
import live.dimo.iDimo.databinding.ActivityMyRelationListBinding

class MyRelationListDialog2 : BaseBottomSheet() {

  var currentActivity: Activity? = null
  lateinit var binding: ActivityMyRelationListBinding
  val fragments: ArrayList<Fragment> = ArrayList()
  private lateinit var pagerAdapter: TabPagerAdapter<Fragment>


  /**
   * Returns the cached activity, else the top of the activity stack, which it caches. If both are
   * null, the sheet is dismissed and null is returned.
   */
  fun obtainActivity(): Activity? =
    currentActivity ?: ActivityStack.getInstance().getTopActivity().also { currentActivity = it }
    ?: null.also { dismiss() }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = ActivityMyRelationListBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun initView(view: View) {
    // Without an activity there are no resources or density to style with, so setup stops.
    val activity = obtainActivity() ?: run {
      dismiss()
      return
    }
    binding.root.layoutParams.height = DensityUtils.dp2px(activity, 442f)
    binding.icBack.visibility = View.INVISIBLE
    binding.root.findViewById<View>(R.id.ic_back_label).visibility = View.INVISIBLE
    // INVISIBLE views still take layout space, so the back icon is also narrowed to 4dp to leave
    // only a small gap.
    binding.icBack.layoutParams.width = DensityUtils.dp2px(activity, 4f)

    binding.clRoot.background = ResourcesCompat.getDrawable(activity.resources, R.drawable.dialog_white_radius_8_bg, null)

    binding.btConfirm.isSelected = false
    // Clearing first keeps a repeated initView from adding duplicate pages.
    fragments.clear()
    fragments.add(
      LuckyBagFragment().apply { arguments = Bundle().apply { putInt("pageType", 1) } })
    fragments.add(
      LuckyBagFragment().apply { arguments = Bundle().apply { putInt("pageType", 2) } })

    val title = activity.resources.getStringArray(R.array.lucky_bag_tab_titles)
    // The cast is valid because the array's String elements are CharSequences.
    pagerAdapter = TabPagerAdapter(childFragmentManager, fragments, title as Array<CharSequence>)
    binding.viewPager.adapter = pagerAdapter
    binding.tabLayout.setTabSpaceEqual(true)
    binding.tabLayout.indicatorColor = Color.parseColor("#FF451300")
    // Selected and unselected titles share the indicator colour, so text colour alone does not
    // mark the selected tab.
    binding.tabLayout.setTextSelectColor(binding.tabLayout.indicatorColor, false)
    binding.tabLayout.setTextUnselectColor(binding.tabLayout.indicatorColor)

    binding.tabLayout.setViewPager(binding.viewPager)
    binding.tabLayout.setOnTabSelectListener(TabSelectListener(this, 17, binding.tabLayout,false))
    // A failure to reach the first title view only prints a stack trace instead of aborting the
    // rest of setup.
    try {
      binding.tabLayout.getTitleView(0)?.paint?.isFakeBoldText = true
    } catch (e: Exception) {
      e.printStackTrace()
    }
    // Anchor the pager's bottom to the parent
    (binding.viewPager.layoutParams as ConstraintLayout.LayoutParams).apply {
      // -1 is ConstraintLayout's unset value and 0 its parent id, so the old bottom-to-top link is
      // dropped.
      bottomToTop = -1
      bottomToBottom = 0
    }
    // With the limit equal to the title count, both pages stay alive offscreen and are not rebuilt
    // when the user switches tabs.
    binding.viewPager.offscreenPageLimit = title.size
    binding.btConfirm.apply {
      background = ResourcesCompat.getDrawable(activity.resources, R.drawable.bg_13ffb8_2eff999d_rounds_36, null)
      val m36 = DensityUtils.dp2px(activity, 36f)
      (layoutParams as ConstraintLayout.LayoutParams).let {
        it.height = DensityUtils.dp2px(activity, 46f)
        val m20 = DensityUtils.dp2px(activity, 20f)
        it.marginStart = m36
        it.topMargin = 0
        it.marginEnd = m36
        it.bottomMargin = m20
        visibility = View.VISIBLE
        setText(2131820692)
        setOnClickListener(ActionClickListener(this@MyRelationListDialog2, 12))
      }
    }
  }

}
