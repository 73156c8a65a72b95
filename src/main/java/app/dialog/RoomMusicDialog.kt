/*
 * Shows a bottom sheet holding RoomMusicListFragment and RoomMusicFragment in a tabbed view pager,
 * and gives both the same listener. initView takes the activity from a lazily resolved value and
 * sizes the sheet to 68% of the screen height. It hides the cancel button and wires the confirm
 * button, back icon and tab selection to shared listener classes, each picked by its mode number.
 */
package app.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.base.TabPagerAdapter
import app.chatroom2.RoomMusicFragment
import app.chatroom2.RoomMusicListFragment
import app.click.MultiClickListener
import app.tab.TabSelectListener
import density.DensityUtils
import live.dimo.iDimo.R
import live.dimo.iDimo.databinding.DialogRoomMusicBaseBinding

class RoomMusicDialog : BaseBottomSheet() {

  lateinit var binding: DialogRoomMusicBaseBinding
  private lateinit var pagerAdapter : TabPagerAdapter<Fragment>

    val activityLazy : Lazy<Activity?> = lazy(LazyMapFactory(20))

  /**
   * This must be set before initView runs. Each fragment copies it once at creation, so later
   * changes do not reach them.
   */
  var listener: Callback? = null
    val fragments: ArrayList<Fragment> = ArrayList()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DialogRoomMusicBaseBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun initView(view: View) {
    // If no activity resolves, the sheet closes and setup stops.
    val activity = activityLazy.value ?: run {
        dismiss()
        return
    }
    // On a 2000px-tall screen this gives a 1360px-tall sheet.
    binding.root.layoutParams.height = (DensityUtils.getScreenHeight(activity) * 0.68f).toInt()

    // Only the confirm button of the two-button bar is used.
    binding.includeBtnTwo.tvCancel.visibility = View.GONE
    binding.includeBtnTwo.tvConfirm.setText(2131820547)
    binding.includeBtnTwo.tvConfirm.setOnClickListener(MultiClickListener(8,this,binding.includeBtnTwo))
    binding.icBack.setOnClickListener(ActionClickListener(this,13))

    // 初始化Fragments
    fragments.clear()
    fragments.add(RoomMusicListFragment().also { it.callback = listener })
    fragments.add(RoomMusicFragment().also { it.musicPanel = listener })

    // 获取数据
    val titles = activity.resources.getStringArray(R.array.dress_music_tab_titles)


    // 初始化适配器
    pagerAdapter = TabPagerAdapter(childFragmentManager, fragments, titles as Array<CharSequence>)
    binding.viewPager.adapter = pagerAdapter
    binding.tabLayout.setViewPager(binding.viewPager)
    // With the limit equal to the title count, both pages stay alive offscreen while the user
    // switches tabs.
    binding.viewPager.offscreenPageLimit = titles.size
    // Tab 选择监听
     binding.tabLayout.setOnTabSelectListener(TabSelectListener(this, 16, binding.tabLayout, false))

  }

}
