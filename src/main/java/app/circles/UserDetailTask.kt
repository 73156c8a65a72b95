/*
 * Runs one of three setup steps on the user detail activity, chosen by kind. Kind 0 sizes the
 * header, kind 1 builds the tab pager with a single list fragment, and any other kind binds the
 * own detail stored in UserDataCenter.myDetail.
 */
package app.circles

import android.os.Bundle
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.databinding.ActivityUserDetailBinding
import live.dimo.iDimo.ui.circles.UserDetailActivity
import density.DensityUtils
import app.base.TabPagerAdapter

class UserDetailTask(
    val activity: UserDetailActivity,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (activity.binding as ActivityUserDetailBinding).clHead.apply {
                    // The header height is 1.04 times the screen width, and toInt truncates the
                    // result. For example, a 1080 px width gives 1123 px.
                    layoutParams.height =
                        (DensityUtils.getScreenWidth(activity) * 1.04f).toInt()
                }
            }
            1 -> {
                val fragments = activity.resources.getStringArray(R.array.circles_tab2)
                // Clearing first keeps a repeated run from adding a second fragment.
                activity.fragmentList.clear()
                activity.fragmentList.add(CircleListFragment().apply {
                    arguments = Bundle().apply {
                        putInt("userCode", this@UserDetailTask.activity.userCode)
                    }
                })
                // The titles come from the circles_tab2 array, while the fragment list holds one
                // fragment whose userCode argument is the activity's userCode.
                val adapter = TabPagerAdapter(
                    activity.supportFragmentManager,
                    activity.fragmentList,
                    fragments
                )
                (activity.binding as ActivityUserDetailBinding).viewPager.adapter = adapter
                (activity.binding as ActivityUserDetailBinding).tabLayout.setupWithViewPager((activity.binding as ActivityUserDetailBinding).viewPager)
                (activity.binding as ActivityUserDetailBinding).viewPager.offscreenPageLimit =
                    fragments.size
            }
            else -> {
                activity.bindUserDetail(UserDataCenter.myDetail)
            }
        }
    }
}
