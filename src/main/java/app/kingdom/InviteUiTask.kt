/*
 * Does deferred UI setup for two screens from one Runnable, which InvitationFragment posts to its
 * window's decor view. The rank-screen branch sizes the header and can show a floating ball. It
 * then fills the view pager and tab strip with two pages that rankPage builds with their
 * arguments.
 */
package app.kingdom

import android.view.View
import android.widget.RelativeLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import app.base.TabPagerAdapter
import click.ClickDispatcher
import density.DensityUtils
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.common.isFragmentsDetachedOrDestroyed
import live.dimo.iDimo.ui.kd.KingRankActivity
import strings.StringResUtils
import androidx.core.os.bundleOf
import homepage.RankListFragment

/**
 * Runs one of two jobs picked by type: 0 fills an InvitationFragment, 1 lays out a
 * KingRankActivity. target must match type, or the cast throws ClassCastException.
 */
class InviteUiTask(val target: Any, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val f = target as InvitationFragment
                // The posted run can come after the fragment is detached or destroyed, so it stops
                // before touching binding.
                if (isFragmentsDetachedOrDestroyed(f)) return
                // The code shown falls back to 0 when there is no user or user code.
                f.binding.tvInvitationCode.text =
                    "${StringResUtils.getString(R.string.invite_code)} ${UserDataCenter.appUserInfo?.userCode ?: 0}"

                f.loadInvitationData()
                // Checking the link button fires the RadioGroup listener set in initView, so the
                // first selection goes through the same handler as a tap.
                f.binding.rbLink.isChecked = true
            }
            1 -> (target as KingRankActivity).let { act ->
                act.binding.clHead.layoutParams.height = (DensityUtils.getScreenHeight(act) * 0.94f).toInt()
                if (act.showBall) {
                    act.binding.layoutBall.root.visibility = View.VISIBLE
                    // The size and margins apply only when the image sits in a RelativeLayout;
                    // otherwise the as? cast gives null and they are skipped.
                    val ivBall = act.binding.layoutBall.ivImage
                    (ivBall.layoutParams as? RelativeLayout.LayoutParams)?.let { params ->
                        params.height = DensityUtils.dp2px(act, 45f)
                        params.width = DensityUtils.dp2px(act, 45f)
                        params.bottomMargin = DensityUtils.dp2px(act, 80f)
                        params.marginEnd = 0
                    }
                    ivBall.setImageResource(R.mipmap.gg_bg_fort_ball)
                    ivBall.setOnClickListener(ClickDispatcher(13, ivBall, act))
                }
                act.fragments.apply {
                    // Clearing first keeps a repeated run from adding the two pages twice; the
                    // page with pageType 1 comes before the one with 0.
                    clear()
                    add(rankPage(1, 0, 1))
                    add(rankPage(0, 0, 1))
                }
                act.binding.viewPager.run {
                    (layoutParams as CoordinatorLayout.LayoutParams).bottomMargin = DensityUtils.dp2px(act, 84f)
                    val titles = resources.getStringArray(R.array.rank_tabs)
                    adapter = TabPagerAdapter(
                        act.supportFragmentManager,
                        act.fragments,
                        titles
                    )
                    // Keeps every tab's page alive rather than recreating it on swipe.
                    offscreenPageLimit = titles.size
                    addOnPageChangeListener(act)
                    currentItem = act.currentPage
                    act.binding.tabLayout.setViewPager(this)
                    // Starting on page 0 calls act.onPageSelected(0) directly, so the first page
                    // is handled even without a page-change event.
                    if (currentItem == 0) act.onPageSelected(0)
                    // Puts the tab strip on the starting page.
                    act.binding.tabLayout.onPageSelected(act.currentPage)
                }
            }
            else -> throw IllegalArgumentException("InviteUiTask type $type")
        }
    }
}

/** A RankListFragment page with its pageType, roomCode and category (1: kingdom) arguments. */
private fun rankPage(pageType: Int, roomCode: Int, category: Int) = RankListFragment().apply {
    arguments = bundleOf("pageType" to pageType, "roomCode" to roomCode, "category" to category)
}
