/*
 * Runs one deferred UI call chosen by kind, casting target to the type that kind expects; a target
 * of the wrong type throws ClassCastException. Kinds 0, 4 and 6 and the default branch pass arg +
 * 1 to a guide or animation method. Kind 1 builds the tab pages of a MyRelationListActivity, and
 * kind 5 updates the play/pause button of a RoomMusicDialog2.
 */
package app.callbacks

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.adapter.RoomMessageAdapter
import app.base.TabPagerAdapter
import app.chat.ui2.MainMessageFragment
import app.dialog.RoomMusicDialog2
import app.kingdom.MyKingdomCodeFragment
import tabs.TabItemFactory
import strings.StringResUtils
import homepage.RecommendFragment
import live.dimo.iDimo.R
import live.dimo.iDimo.app.live.agora.BackgroundMusicManager
import live.dimo.iDimo.ui.me.MyRelationListActivity

/**
 * Runnable posted with an int argument; [kind] picks the target and the call made on it.
 */
class DeferredAction(val target: Any, val arg: Int, val kind: Int) : Runnable {

    /**
     * Fixes kind to 5, the RoomMusicDialog2 branch, with arg as the play state.
     */
    constructor(arg: Int, target: RoomMusicDialog2) : this(target, arg, 5)

    override fun run() {
        when (kind) {
            // The value passed is always arg + 1; for example, arg 0 calls showRechargeGuide(1).
            0 -> (target as HomeMeFragment).showRechargeGuide(arg + 1)
            1 -> {
                // The activity's appData extra decides the mode. "BLACK_LIST_PAGE" gives a single
                // page with pageType 4; any other value, or no extra, gives three pages with
                // pageType 0, 1 and 2.
                val isPrivate = "BLACK_LIST_PAGE" == (target as MyRelationListActivity).intent.getStringExtra("appData")
                // Clearing first stops repeated runs from stacking duplicate pages in the
                // activity's fragments list.
                target.fragments.clear()
                if (isPrivate) {
                    target.fragments.add(GiftAnimationCallback().apply {
                        arguments = Bundle().apply { putInt("pageType", 4) }
                    })
                } else {
                    target.fragments.add(GiftAnimationCallback().apply {
                        arguments = Bundle().apply { putInt("pageType", 0) }
                    })
                    target.fragments.add(GiftAnimationCallback().apply {
                        arguments = Bundle().apply { putInt("pageType", 1) }
                    })
                    target.fragments.add(GiftAnimationCallback().apply {
                        arguments = Bundle().apply { putInt("pageType", 2) }
                    })
                }
                // Titles come from a single string in single-page mode and from the list_tab array
                // otherwise; their count drives the page limit and the tab clamp below.
                val mTitles = if (isPrivate) arrayOf(StringResUtils.getStrByResId(R.string.lytext_003)) else target.resources.getStringArray(R.array.list_tab)
                target.binding.viewPager.adapter = TabPagerAdapter(target.supportFragmentManager, target.fragments, mTitles)
                target.binding.tabLayout.run {
                    if (isPrivate) {
                        setTabSpaceEqual(true)
                        setIndicatorHeight(0f)
                        setTextBold(2)
                        setPaddingRelative(0, 0, 0, 0)
                        val margin = layoutParams as ConstraintLayout.LayoutParams
                        // A negative left margin equal to the back icon's width pulls the tabs
                        // under the icon, and translationZ keeps the icon drawn on top.
                        // measuredWidth stays 0 until icBack has been measured.
                        margin.setMargins(-target.binding.icBack.measuredWidth, margin.topMargin, margin.rightMargin, margin.bottomMargin)
                        target.binding.icBack.translationZ = 2f
                    }
                    this.setTabPadding(18f)
                    this.setViewPager(target.binding.viewPager)
                    this.setOnTabSelectListener(TabItemFactory(7))
                }
                // An off-screen limit equal to the title count keeps every page alive while
                // switching tabs.
                target.binding.viewPager.offscreenPageLimit = mTitles.size
                // The requested tab is clamped to the last index; for example, arg 5 with three
                // titles selects index 2.
                target.binding.viewPager.currentItem = arg.coerceAtMost(mTitles.size - 1)
            }
            2 -> (target as ResourcesCompat.FontCallback).onFontRetrievalFailed(arg)
            3 -> (target as RoomMessageAdapter).notifyItemChanged(arg)
            4 -> (target as MainMessageFragment).showTaskGuide(arg + 1)
            5 -> {
                val bean = BackgroundMusicManager.getInstance().currentResource
                // arg 1 shows the pause icon. Any other value shows the play icon and hands the
                // manager's current resource to playCallback.
                if (arg == 1) (target as RoomMusicDialog2).binding.ivPlayPause.setImageResource(R.drawable.ic_room_music_pause_3_icon)
                else {
                    (target as RoomMusicDialog2).binding.ivPlayPause.setImageResource(R.drawable.ic_room_music_play_3_icon)
                    target.playCallback(bean)
                }
            }
            6 -> (target as RecommendFragment).playJoinTaskAnimation(arg + 1)
            else -> (target as MyKingdomCodeFragment).showTaskGuide(arg + 1)
        }
    }
}
