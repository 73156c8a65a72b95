/*
 * Builds a bottom sheet holding a tabbed pager of relation-list fragments for one room. initView
 * needs an activity, found through findActivity, and a roomCode; without either the sheet
 * dismisses itself. It always creates two pages and may add a third admin page. relationFilter and
 * selectOne must be set before the view is built, because they shape the pages and the confirm
 * button.
 */
package app.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import app.chatroom2.ChatroomCallback
import app.chatroom2.RelationListFragment
import app.chatroom2.RoomUserCmdFunction
import app.tab.TabSelectListener
import live.dimo.iDimo.R
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.databinding.ActivityMyRelationListBinding
import app.base.TabPagerAdapter
import relation.ChildViewFinder
import stack.ActivityStack
import strings.StringResUtils
import density.DensityUtils

class MyRelationListDialog() : BaseBottomSheet() {

    lateinit var binding: ActivityMyRelationListBinding

    /**
     * Assigned as the filter of each RelationListFragment page during initView.
     */
    var relationFilter: ChatroomCallback? = null

    var relationBean: RoomUserCmdFunction? = null
    @JvmField
    var activity: Activity? = null
    /**
     * Goes to every page under the "roomCode" argument; initView dismisses the sheet while it is
     * null.
     */
    var roomCode: Int?=null

    private lateinit var pagerAdapter: TabPagerAdapter<*>

    /**
     * When true, the pages get a "selectOne" flag, the admin page is never added and a confirm
     * button is shown.
     */
    var selectOne: Boolean? =false

    /**
     * Cleared at the start of initView, so building the view again does not stack duplicate pages.
     */
    val fragments= arrayListOf<Fragment>()

    /**
     * Falls back to ActivityStack's current activity and caches it in the activity field. If none
     * is found, the sheet is dismissed and null is returned.
     */
    fun findActivity(): Activity? {
        if (activity == null) {
            activity = ActivityStack.getInstance().currentActivity()
        }
        if (activity == null) {
            dismiss()
        }
        return activity
    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityMyRelationListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View) {
        // Both values are needed to build the pages, so the sheet closes before any layout work.
        if(findActivity()==null|| roomCode==null){
            dismiss()
            return
        }
        val param = binding.root.layoutParams
        // The sheet takes 68% of the screen height, so a 1920 px tall screen gives 1305 px after
        // truncation.
        param.height = (DensityUtils.screenHeight(findActivity()!!)*0.68f).toInt()


        binding.icBack.visibility=View.INVISIBLE
        binding.root.findViewById<View>(R.id.ic_back_label).visibility = View.INVISIBLE
        val param1 = binding.icBack.layoutParams
        // The back icon stays invisible but still takes up layout space, now limited to 4 dp wide.
        param1.width = DensityUtils.dpToPx(findActivity(), 4f)

        binding.clRoot.background = ResourcesCompat.getDrawable(findActivity()!!.resources, R.drawable.rect_top_round_white_r20, null)
        fragments.clear()


        // The same Bundle is handed to every createFragment call below.
        var args = Bundle()
        roomCode?.let {
            args.putInt("roomCode", it)
        }
        if(selectOne==true){
            args.putBoolean("selectOne", true)
        }
        fragments.add(ChildViewFinder.createFragment(0, args))
        fragments.add(ChildViewFinder.createFragment(1, args))
        var tabStr=findActivity()!!.resources.getStringArray(R.array.str_relation_filter)
        // The admin page only appears outside single-select mode and only for joined-room role 1
        // or 2. Its title is appended last so the tab titles stay in the same order as the
        // fragments.
        if(!args.containsKey("selectOne")){
            val liveRole = ChatRoomCenter.getInstance().getJoinRoomInfoValue()?.role
            if (liveRole != null && (liveRole == 1 || liveRole == 2)) {
                fragments.add(ChildViewFinder.createFragment(2, args))
                //管理员
                tabStr=(tabStr.toMutableList().apply { add(StringResUtils.getString(R.string.str_admin)) }).toTypedArray()
            }
        }

        for (item in fragments){
            if(item is RelationListFragment){
                item.filter= relationFilter
            }
        }

        pagerAdapter = TabPagerAdapter(childFragmentManager, fragments as List<Fragment?>, tabStr)
        binding.viewPager.setAdapter(pagerAdapter)
        binding.tabLayout.setViewPager(binding.viewPager)
        // Keeping one offscreen page per tab keeps every page alive while tabs are switched.
        binding.viewPager.setOffscreenPageLimit(tabStr.size)
        binding.tabLayout.setOnTabSelectListener(TabSelectListener(this, 11, binding.tabLayout, false))
        if (selectOne==true){
            binding.btConfirm.visibility = View.VISIBLE
            binding.btConfirm.isSelected=true
            binding.btConfirm.setText(R.string.str_confirm)
            binding.btConfirm.setOnClickListener(ActionClickListener(this, 14))
        }
    }
}
